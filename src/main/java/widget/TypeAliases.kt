/*
 * Lets code in package widget use the xui LoadingDialog under a short name.
 */
package widget

typealias LoadingDialog = com.xuexiang.xui.widget.dialog.LoadingDialog
