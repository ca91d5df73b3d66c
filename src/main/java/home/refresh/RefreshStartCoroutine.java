/*
 * A suspend lambda whose body starts the loading view in the HomeFragment's binding. create copies
 * the held fragment into a new instance bound to the given continuation. invoke builds that
 * instance, runs the body at once with Unit and returns Unit whatever the body gives.
 */
package home.refresh;

import com.zalsatro.attendance.ui.home.HomeFragment;

import intrinsics.KotlinIntrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import util.ApiUtils;

/**
 * 刷新开始协程
 */
@DebugMetadata(c = "com.zalsatro.attendance.ui.home.HomeFragment$initRefreshLayout$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    // Arity 2 matches Function2; the fragment is the only captured state.
    public RefreshStartCoroutine(HomeFragment f, Continuation<? super RefreshStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshStartCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshStartCoroutine coroutine = (RefreshStartCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiUtils.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        // binding must already be set when this runs, as the next line reads loadingView from it.
        KotlinIntrinsics.checkNotNull(fragment.binding);
        fragment.binding.loadingView.startLoading();
        return Unit.INSTANCE;
    }
}
