/*
 * Fetches the recommendation list through the view model's repository as a suspending call.
 */
package app.collect

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun CollectCheckSuspend(viewModel: CollectViewModel) = viewModel.repository.getRecommendList()
