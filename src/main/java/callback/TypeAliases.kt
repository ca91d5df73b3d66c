/*
 * Two callback names: JsonCallback is MyApiCallback, ResponseCallback is XyApiCallback.
 */
package callback

typealias JsonCallback = app.util.MyApiCallback
typealias ResponseCallback = app.util.XyApiCallback
