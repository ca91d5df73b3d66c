/*
 * A final ScrollLayoutBase built around the given view that adds ScrollLayoutBContract and no
 * behaviour of its own.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import contract.ScrollLayoutBContract;

import scrolling.ScrollLayoutBase;

@SuppressLint("ViewConstructor")
public final class NestedScrollLayoutB extends ScrollLayoutBase implements ScrollLayoutBContract {
    public NestedScrollLayoutB(View v) {
        super(v);
    }
}
