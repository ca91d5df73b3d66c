/*
 * Finds a view by id under a root for the binding classes. Because of the unchecked cast, a wrong
 * target type fails only where the caller assigns the result.
 */
package com.zalsatro.attendance.databinding;

import android.view.View;
import android.view.ViewGroup;

/** Child lookup of the hand-written view bindings (the view-binding library's ViewBindings is not served). */
public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        // Only the children's subtrees are searched, in index order, so the root's own id never
        // matches and the earliest child wins when ids repeat.
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
