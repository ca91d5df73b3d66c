/*
 * Lets package b4 use app.callback.ResultCallback under its short name.
 */
package b4

typealias ResultCallback = app.callback.ResultCallback
