/*
 * Runs one load-more fetch for a given id as a resumable step machine. invoke builds a fresh
 * instance through create and starts it with a success result. Label 0 calls the repository's
 * fetch with the model's current page and pageSize, passing itself so that a suspended call
 * resumes into label 1. Label 1 rethrows a failure or returns the fetched value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seemore

import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LoadMoreContinuation (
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
        return LoadMoreContinuation(model, id, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as LoadMoreContinuation).invokeSuspend(Result.success(Unit))
    }
}
