/*
 * Fetches one collection page using the view model's current page and page size.
 */
package app.collect

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun CollectLoadSuspend(viewModel: CollectViewModel) = viewModel.repository.getCollectList(viewModel.page, viewModel.pageSize)
