/*
 * Lets code name app.util.MyApiCallback as ActivityCallback as well.
 */
package app.util

typealias ActivityCallback = app.util.MyApiCallback
