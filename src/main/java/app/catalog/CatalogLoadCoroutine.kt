/*
 * Loads the catalog as a resumable two-state machine. invoke starts a fresh copy made by create
 * with Unit, and state 0 passes itself as the continuation to loadCatalog on the view model's
 * repository. If that call suspends, the marker is returned, and a later resume re-enters
 * invokeSuspend in state 1, which rethrows a carried failure or returns the loaded value.
 */
package app.catalog

import kotlin.coroutines.Continuation
import coroutinestate.CoroutineSingletons
import coroutinelambda.SuspendLambda
import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel
import functions.ClickCallback
import results.ResultUtils
import core.Unit
import runtime.ComicRepository

// Suspending block that loads the catalog through the view model's repository.
class CatalogLoadCoroutine(val viewModel: CatalogViewModel, cls: Continuation<*>?) :
    SuspendLambda(1, cls), ClickCallback {

    /**
     * State index: 0 before the repository call and 1 after it; any other value throws
     * IllegalStateException.
     */
    var label = 0

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation<*>) as CatalogLoadCoroutine).invokeSuspend(
            Unit.INSTANCE
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(value)
                val repository: ComicRepository = viewModel.repository
                // Set before the call, so a resume runs branch 1 and does not load again.
                label = 1
                value = repository.loadCatalog(this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultUtils.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value
    }

    override fun create(continuation: Continuation<*>): Continuation<*> {
        return CatalogLoadCoroutine(viewModel, continuation)
    }
}
