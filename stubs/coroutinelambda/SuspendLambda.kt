// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda in the form the catalog steps are
// written against (invented package coroutinelambda): invokeSuspend takes the resumed value (a failure
// comes as results.ResultUtils.Failure) and create copies the step for a new continuation.
package coroutinelambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.ResultUtils

abstract class SuspendLambda(val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(continuation: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            // Failures are passed to invokeSuspend as ResultUtils.Failure. Kotlin's library passes
            // the Result object itself.
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultUtils.Failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The completion is resumed by a direct call. Kotlin's library unrolls a chain of such
        // steps in a loop.
        completion?.resumeWith(outcome)
    }
}
