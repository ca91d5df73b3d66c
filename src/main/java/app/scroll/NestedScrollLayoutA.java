/*
 * A final ScrollLayoutBase built around the given view that adds ScrollLayoutAContract and no
 * behaviour of its own.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import contract.ScrollLayoutAContract;

import scrolling.ScrollLayoutBase;

@SuppressLint("ViewConstructor")
public final class NestedScrollLayoutA extends ScrollLayoutBase implements ScrollLayoutAContract {
    public NestedScrollLayoutA(View v) {
        super(v);
    }
}
