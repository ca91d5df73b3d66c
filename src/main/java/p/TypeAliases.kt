/*
 * ApiUtils in package p is util.ApiUtils, the HTTP client and login state.
 */
package p

typealias ApiUtils = util.ApiUtils
