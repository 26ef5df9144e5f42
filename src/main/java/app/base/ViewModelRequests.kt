package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a request of a view model in its scope. The steps are the screens' compiled suspend blocks
 * (SuspendLambda objects made with a null continuation): block gives the result, onSuccess gets it,
 * onError gets the exception of a failed block or success step, and onComplete runs last in
 * either case.
 */
fun ViewModel.launchRequest(
    block: (Continuation<Any?>) -> Any?,
    onSuccess: ((Any?, Continuation<Any?>) -> Any?)? = null,
    onError: ((Exception, Continuation<Any?>) -> Any?)? = null,
    onComplete: ((Continuation<Any?>) -> Any?)? = null,
): Job = viewModelScope.launch {
    try {
        // The step gets this coroutine's continuation and either returns its value or
        // COROUTINE_SUSPENDED and resumes it later with the value.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { block(it) }
        if (onSuccess != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { onSuccess(result, it) }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancelling the scope never reaches onError; onComplete still runs.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        if (onError != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { onError(e, it) }
        }
    } finally {
        if (onComplete != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { onComplete(it) }
        }
    }
}

/** The same launcher as a call on the view model's requests. */
object ViewModelRequests {
    fun launch(
        viewModel: ViewModel,
        block: (Continuation<Any?>) -> Any?,
        onSuccess: ((Any?, Continuation<Any?>) -> Any?)? = null,
        onError: ((Exception, Continuation<Any?>) -> Any?)? = null,
        onComplete: ((Continuation<Any?>) -> Any?)? = null,
    ): Job = viewModel.launchRequest(block, onSuccess, onError, onComplete)
}

/** A suspending call as a request step for launchRequest. */
fun requestStep(block: suspend () -> Any?): (Continuation<Any?>) -> Any? =
    { continuation -> block.startCoroutineUninterceptedOrReturn(continuation) }
