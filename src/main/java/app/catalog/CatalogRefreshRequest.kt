package app.catalog

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel
import kotlin.coroutines.Continuation

/**
 * The request of a pull-to-refresh on the genre screen: the first page again, with the screen's
 * genre and filters (the reload step, counted from no comic shown).
 */
class CatalogRefreshRequest(
    val viewModel: CatalogViewModel,
    val catalogId: Int,
    val statusId: Int,
    val sortId: Int,
    val extraId: Int,
    completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {

    override fun invoke(continuation: Continuation<Any?>): Any? {
        // totalCount is reset before the reload, so paging counts again from no comic shown.
        viewModel.totalCount = 0
        // It runs within this call's continuation, with no completion of its own.
        return CatalogPageReloadCoroutine(viewModel, catalogId, statusId, sortId, extraId, null).invoke(continuation)
    }
}
