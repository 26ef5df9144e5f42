package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

/**
 * Suspends until this view model's repository has loaded the config.
 */
suspend fun fetchConfig(viewModel: LauncherViewModel) = viewModel.repository
    .load()
