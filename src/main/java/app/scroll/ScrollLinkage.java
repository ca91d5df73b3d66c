/*
 * Moves the views of a nested scrolling layout vertically. It reports whether targetView can
 * scroll each way, finds the scrollable descendant under a touch point, and shifts header, footer
 * and content by a translation offset. As a ValueAnimator listener, it turns animated offset
 * values into scroll steps on scrollView. beginScrollAnimation seeds lastOffset and returns this
 * object as that listener.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import nested.NestedScrollChild;

import target.ScrollTarget;

import scrolling.ScrollChecker;

import scrollutil.ScrollUtils;

public final class ScrollLinkage implements ScrollTarget, ValueAnimator.AnimatorUpdateListener {
    public View contentView;
    public View targetView;
    public View headerView;
    public View footerView;
    public boolean downEnabled;
    public boolean upEnabled;
    public int lastOffset = 0;
    public ScrollChecker scrollChecker;
    public View scrollView;

    /**
     * All three view fields start as the parent view. headerView and footerView stay null until
     * set, and updateTranslation skips them while null.
     */
    public ScrollLinkage(View parentView) {
        downEnabled = true;
        upEnabled = true;
        scrollChecker = new ScrollChecker();
        scrollView = parentView;
        contentView = parentView;
        targetView = parentView;
    }

    public final boolean canScrollUp() {
        return upEnabled && scrollChecker.canScrollUp(targetView);
    }

    public final boolean canScrollDown() {
        return downEnabled && scrollChecker.canScrollDown(targetView);
    }

    /**
     * Children are checked from the last index down, so the child drawn on top wins. A hit child
     * that is a NestedScrollChild or not scrollable is searched recursively; touchPoint is shifted
     * by workPoint for the call and shifted back afterwards, leaving the caller's point unchanged.
     * A scrollable hit child is returned directly. A non-ViewGroup, or no hit at all, yields
     * defaultTarget.
     */
    public final View findScrollTarget(View childView, PointF touchPoint, View defaultTarget) {
        if (!(childView instanceof ViewGroup groupContainer)) {
            return defaultTarget;
        }
        int childCount = groupContainer.getChildCount();
        PointF workPoint = new PointF();
        for (int index = childCount; index > 0; ) {
            View candidateChild = groupContainer.getChildAt(--index);
            if (ScrollUtils.hitTestChild(groupContainer, candidateChild, touchPoint.x, touchPoint.y, workPoint)) {
                if (candidateChild instanceof NestedScrollChild || !ScrollUtils.isScrollable(candidateChild)) {
                    touchPoint.offset(workPoint.x, workPoint.y);
                    View foundTarget = findScrollTarget(candidateChild, touchPoint, defaultTarget);
                    touchPoint.offset(-workPoint.x, -workPoint.y);
                    return foundTarget;
                } else {
                    return candidateChild;
                }
            }
        } return defaultTarget;
    }

    /**
     * An id of -1 means no container. Example: with yOffset 40 and a header container found, that
     * container moves to 40, contentView stays at 0, headerView goes to 40 and footerView to 0.
     * With no container found, contentView itself moves to 40.
     */
    public final void updateTranslation(int yOffset, int headerResId, int footerResId) {
        boolean positionFixed = false;
        if (headerResId != -1) {
            View headerContainer = contentView.findViewById(headerResId);
            if (headerContainer != null) {
                if (yOffset > 0) {
                    headerContainer.setTranslationY(yOffset);
                    positionFixed = true;
                } else if (headerContainer.getTranslationY() > 0) {
                    headerContainer.setTranslationY(0);
                }
            }
        }
        if (footerResId != -1) {
            View footerContainer = contentView.findViewById(footerResId);
            if (footerContainer != null) {
                if (yOffset < 0) {
                    footerContainer.setTranslationY(yOffset);
                    positionFixed = true;
                } else if (footerContainer.getTranslationY() < 0) {
                    footerContainer.setTranslationY(0);
                }
            }
        }
        if (!positionFixed) {
            contentView.setTranslationY(yOffset);
        } else {
            contentView.setTranslationY(0);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, yOffset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, yOffset));
        }
    }

    public final ValueAnimator.AnimatorUpdateListener beginScrollAnimation(int targetOffset) {
        // A zero target gives null. A nonzero target is refused when scrollView cannot scroll that
        // way: negative targets need scrollView able to scroll down, positive ones need it able to
        // scroll up.
        if (scrollView == null || targetOffset == 0) {
            return null;
        }
        if ((targetOffset < 0 && !scrollView.canScrollVertically(1))
                || (targetOffset > 0 && !scrollView.canScrollVertically(-1))) {
            return null;
        }
        lastOffset = targetOffset;
        return this;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int currentOffset = (Integer) animation.getAnimatedValue();
        try {
            // The step is the change since the last value, scaled by scaleY and truncated to int.
            // Going from lastOffset 100 to 70 at scale 1 scrolls by -30.
            float scrollDelta = (currentOffset - lastOffset) * scrollView.getScaleY();
            if (scrollView instanceof AbsListView absListView) {
                absListView.scrollListBy((int) scrollDelta);
            } else {
                scrollView.scrollBy(0, (int) scrollDelta);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // lastOffset advances even when the scroll threw, so the next frame applies only its own
        // change.
        lastOffset = currentOffset;
    }
}
