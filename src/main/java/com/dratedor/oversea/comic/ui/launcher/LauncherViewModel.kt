package com.dratedor.oversea.comic.ui.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratedor.oversea.comic.model.Config
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import launcher.agreePrivacy
import launcher.emitEmpty
import launcher.emitError
import launcher.fetchConfig
import launcher.saveConfig

/**
 * The launch: fetches the channel config. events gets the config once it is kept (AppData.config and
 * "s_app_config"), or null when the server gave none or could not be reached.
 */
class LauncherViewModel(val repository: LauncherRepository) : ViewModel() {

    val events = MutableSharedFlow<Config?>()

    fun loadConfig() {
        viewModelScope.launch {
            try {
                val config = fetchConfig(this@LauncherViewModel)
                // A missing config still emits, so the launcher moves on either way.
                if (config == null) emitEmpty(this@LauncherViewModel) else saveConfig(this@LauncherViewModel, config)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cleared view model stops here instead of reporting
                // an error as if the server failed.
                if (e is CancellationException) throw e
                emitError(this@LauncherViewModel, e)
            }
        }
    }

    // The user accepted the privacy agreement: it is kept, then the config is fetched
    fun agree() {
        viewModelScope.launch {
            agreePrivacy()
            loadConfig()
        }
    }
}
