package app.collect

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

/**
 * Deletes one collected manga by id through the view model's repository.
 */
suspend fun CollectDeleteSuspend(viewModel: CollectViewModel, mangaId: String) = viewModel.repository.deleteCollect(mangaId)
