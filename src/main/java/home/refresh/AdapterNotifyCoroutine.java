/*
 * A suspend lambda whose body tells the HomeFragment's attendanceAdapter that its whole data set
 * changed, so the list redraws after LoadResultHandler appends a non-empty page to
 * projectApartments. create makes a fresh copy bound to the given continuation and holding the
 * same fragment, and invoke builds that copy and runs its body at once with Unit.
 */
package home.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.ui.home.HomeFragment;

import intrinsics.KotlinIntrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import util.ApiUtils;

/**
 * RecyclerView适配器刷新协程
 */
@DebugMetadata(c = "com.zalsatro.attendance.ui.home.HomeFragment$initRefreshLayout$1$2$2", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class AdapterNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    // Arity 2 matches Function2; create ignores the first argument and keeps only the
    // continuation.
    public AdapterNotifyCoroutine(HomeFragment f, Continuation<? super AdapterNotifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdapterNotifyCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdapterNotifyCoroutine coroutine = (AdapterNotifyCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiUtils.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = fragment.attendanceAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("adapter");
            // Reached only if throwUninitialized returns; throwing null then raises a
            // NullPointerException, so notifyDataSetChanged never runs on a null adapter.
            throw null;
        }
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
