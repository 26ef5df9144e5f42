/*
 * Requests the history list from the view model's repository and returns its result.
 */
package app.shelf

import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

suspend fun RequestHistoryListCoroutine(
    viewModel: HistoryViewModel
) = viewModel.repository.requestHistoryList()
