package launcher

import app.AppData
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel
import util.ContextUtils
import storage.PreferenceStore

suspend fun saveConfig(viewModel: LauncherViewModel, config: Config) {
    // The in-memory config is set before persisting, so readers see it even if saving fails.
    AppData.config = config
    val json = ContextUtils.toJson(config)
    PreferenceStore.put(json, "s_app_config")
    // Emits only after the JSON is stored.
    viewModel.events.emit(config)
}
