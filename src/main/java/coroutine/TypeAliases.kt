/*
 * Gives errors.ErrorInfo, the coroutine exception handler element, the name CoroutineErrorHandler
 * in this package.
 */
package coroutine

typealias CoroutineErrorHandler = errors.ErrorInfo
