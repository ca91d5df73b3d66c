/*
 * Exposes app.callback.ResultCallback in package api under the same name.
 */
package api

typealias ResultCallback = app.callback.ResultCallback
