package errors

import androidx.navigation.fragment.b_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine context element carrying an error code and message; an uncaught exception in the
 * coroutine is logged with them instead of crashing the app.
 */
class ErrorInfo(@JvmField val code: Int, @JvmField val msg: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        b_2.P.q("ErrorInfo", "$code $msg: $exception")
    }
}
