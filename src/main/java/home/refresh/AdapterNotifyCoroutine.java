package home.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.ui.home.HomeFragment;

import checks.KotlinIntrinsics;

import continuations.Resumable;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.BinaryFunction;

import lang.UnitValue;

import util.ApiUtils;

/**
 * RecyclerView适配器刷新协程
 */
@DebugInfo(c = "com.zalsatro.attendance.ui.home.HomeFragment$initRefreshLayout$1$2$2", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class AdapterNotifyCoroutine extends SuspendBlock implements BinaryFunction {
    public final HomeFragment fragment;

    // 2 matches the arity of invoke, which takes two arguments.
    public AdapterNotifyCoroutine(HomeFragment f, Resumable<? super AdapterNotifyCoroutine> continuation) {
        super(2, (Resumable) continuation);
        this.fragment = f;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new AdapterNotifyCoroutine(this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so only the fragment is shared
        // between runs.
        AdapterNotifyCoroutine coroutine = (AdapterNotifyCoroutine) (Object) create(obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before the adapter is touched.
        ApiUtils.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = fragment.adapter;
        // A null adapter is reported through throwUninitialized with the name "adapter". The throw
        // null after it ends the method if that call returns.
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("adapter");
            throw null;
        }
        adapter.c();
        return UnitValue.INSTANCE;
    }
}
