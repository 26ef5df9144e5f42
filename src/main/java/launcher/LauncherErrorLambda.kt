/*
 * Given an exception, emits null to the launcher view model's events.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

suspend fun emitError(viewModel: LauncherViewModel, error: Exception): Unit = viewModel.events
    .emit(null)
