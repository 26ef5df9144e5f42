/*
 * Loads one catalog page as a resumable two-state machine. invoke starts a fresh copy from create
 * with Unit. State 0 sends the four stored arguments, plus the view model's pageSize and
 * totalCount, to loadCatalogPage with itself as the continuation. A resume after suspension lands
 * in state 1, which rethrows a carried failure or returns the page result.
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

// Suspending block that loads one catalog page through the view model's repository.
class CatalogPageLoadCoroutine(
    val viewModel: CatalogViewModel,
    val catalogId: Int,
    val pageIndex: Int,
    val sortType: Int,
    val filterType: Int,
    cls: Continuation<*>?
) : SuspendLambda(1, cls), ClickCallback {

    var label = 0

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation<*>) as CatalogPageLoadCoroutine).invokeSuspend(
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
                val id = catalogId
                val page = pageIndex
                val sort = sortType
                val filter = filterType
                // pageSize and totalCount are read when state 0 runs, not when the block is built,
                // so the request uses the view model's current values.
                val pageSize: Int = viewModel.pageSize
                val totalCount: Int = viewModel.totalCount
                // Set first, so a resume only checks the result and does not repeat the request.
                label = 1
                value = repository.loadCatalogPage(id, page, sort, filter, pageSize, totalCount, this)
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
        // Copies every stored argument, so each invocation sends the same page request with its
        // label starting at 0.
        return CatalogPageLoadCoroutine(
            viewModel,
            catalogId,
            pageIndex,
            sortType,
            filterType,
            continuation
        )
    }
}
