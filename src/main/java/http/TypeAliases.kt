/*
 * Within package http, names ResultCallback as ResponseHandler and OkHttp's Call as ResponseInfo.
 */
package http

typealias ResponseHandler = app.callback.ResultCallback
typealias ResponseInfo = okhttp3.Call
