/*
 * Lets code in package a6 use XUtil under the name MainHandler.
 */
package a6

typealias MainHandler = com.xuexiang.xutil.XUtil
