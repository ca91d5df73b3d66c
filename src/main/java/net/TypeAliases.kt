/*
 * Within package net, reaches the ApiUtils HTTP client as Http and refers to ResultCallback under
 * its own name.
 */
package net

typealias Http = util.ApiUtils
typealias ResultCallback = app.callback.ResultCallback
