/*
 * Runs one repository fetch for a given id as a resumable step machine, with the same steps as
 * LoadMoreContinuation. invoke creates a fresh copy and starts it with a success result. Label 0
 * passes page and pageSize from the model plus this object as continuation, and label 1 rethrows a
 * failure or returns the value. Any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seemore

import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RefreshPageContinuation (
    val model: SeeMoreViewModel,
    val id: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Any?) -> Any? {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1

                return model.repository.fetch(id, model.page, model.pageSize, this)
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result.getOrNull()
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return RefreshPageContinuation(model, id, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as RefreshPageContinuation).invokeSuspend(Result.success(Unit))
    }
}
