/*
 * Lets code in package error refer to errors.ErrorInfo as ErrorHandler.
 */
package error

typealias ErrorHandler = errors.ErrorInfo
