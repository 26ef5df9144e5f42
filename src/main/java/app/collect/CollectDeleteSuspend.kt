package app.collect

import app.base.requestStep
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel
import kotlin.coroutines.Continuation

/**
 * Deletes one collected manga by id through the view model's repository.
 */
suspend fun CollectDeleteSuspend(viewModel: CollectViewModel, mangaId: String) = viewModel.repository.deleteCollect(mangaId)

/**
 * The same deletion as a request step (launched by the delete button), the ids joined with commas.
 */
fun CollectDeleteSuspend(viewModel: CollectViewModel, mangaIds: String, completion: Continuation<*>?): (Continuation<Any?>) -> Any? =
    requestStep {
        viewModel.collectFlag.handled = false
        CollectDeleteSuspend(viewModel, mangaIds)
    }
