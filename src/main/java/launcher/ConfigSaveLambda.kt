/*
 * Applies a config in memory, persists it as JSON, then emits it.
 */
package launcher

import be.AppData
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel
import jsonutil.JsonUtils
import prefs.PreferenceStore

suspend fun saveConfig(viewModel: LauncherViewModel, config: Config) {
    AppData.config = config
    val json = JsonUtils.toJson(config)
    PreferenceStore.save(json, "s_app_config")
    // Emitted last, so collectors already see the updated AppData and stored JSON.
    viewModel.events.emit(config)
}
