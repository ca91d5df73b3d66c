// Stand-in for the XUI library (not served here): the button a MaterialDialog callback is called for.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
