package com.dratedor.oversea.comic.ui.launcher

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.google.gson.Gson
import prefs.PreferenceStore

/**
 * The channel config: the server's (around/config), and the one the last successful launch saved
 * under "s_app_config".
 */
class LauncherRepository {

    // Null when the server answers without a config; a refused or failed call throws
    suspend fun load(): Config? = RetrofitClient.apiService.getConfig().apiData()

    // Null when no launch has saved one yet
    fun savedConfig(): Config? {
        // Empty stored text means none was saved, and it is not passed to Gson.
        val json = PreferenceStore.get("", "s_app_config") as String
        return if (json.isEmpty()) null else Gson().fromJson(json, Config::class.java)
    }
}
