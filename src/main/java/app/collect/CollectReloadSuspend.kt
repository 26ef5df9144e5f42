/*
 * Fetches the collection page given by the view model's current page and page size.
 */
package app.collect

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun CollectReloadSuspend(viewModel: CollectViewModel) = viewModel.repository.getCollectList(viewModel.page, viewModel.pageSize)
