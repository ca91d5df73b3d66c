/*
 * Lets code in package z3 use errors.ErrorInfo under its simple name.
 */
package z3

typealias ErrorInfo = errors.ErrorInfo
