/*
 * Emits null to the launcher view model's events in place of a config.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

suspend fun emitEmpty(viewModel: LauncherViewModel): Unit = viewModel.events
    .emit(null)
