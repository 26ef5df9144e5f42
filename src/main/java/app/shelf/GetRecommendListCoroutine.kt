/*
 * Fetches a recommendation list of the given size from the view model's repository.
 */
package app.shelf

import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

suspend fun GetRecommendListCoroutine(
    viewModel: HistoryViewModel,
    count: Int
) = viewModel.repository.getRecommendList(count)
