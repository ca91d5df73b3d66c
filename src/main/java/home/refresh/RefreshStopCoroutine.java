package home.refresh;

import com.zalsatro.attendance.ui.home.HomeFragment;

import checks.KotlinIntrinsics;

import continuations.Resumable;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.BinaryFunction;

import lang.UnitValue;

import util.ApiUtils;

/**
 * 刷新停止协程
 */
@DebugInfo(c = "com.zalsatro.attendance.ui.home.HomeFragment$initRefreshLayout$1$2$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshStopCoroutine extends SuspendBlock implements BinaryFunction {
    public final HomeFragment fragment;

    // 2 matches the arity of invoke, which takes two arguments.
    public RefreshStopCoroutine(HomeFragment f, Resumable<? super RefreshStopCoroutine> continuation) {
        super(2, (Resumable) continuation);
        this.fragment = f;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new RefreshStopCoroutine(this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so only the fragment is shared
        // between runs.
        RefreshStopCoroutine coroutine = (RefreshStopCoroutine) (Object) create(obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before any view is touched.
        ApiUtils.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        // Checks binding before the loading view is stopped through it.
        KotlinIntrinsics.checkNotNull(fragment.binding);
        fragment.binding.loadingView.stopLoading();
        return UnitValue.INSTANCE;
    }
}
