package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

/**
 * Suspends until the span style utilities of this view model finish loading.
 */
suspend fun loadStyles(viewModel: LauncherViewModel) = viewModel.spanStyleUtils
    .load()
