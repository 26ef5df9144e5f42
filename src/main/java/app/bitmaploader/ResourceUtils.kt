package app.bitmaploader

import android.content.Context
import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import util.ContextProvider

/**
 * preferencesDataStore keeps one instance per file. Both delegates stay top level and are used on
 * the application context, so the process never opens a file twice.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_data")
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")

/**
 * App strings and the app's DataStore files, reachable without a Context at hand.
 */
object ResourceUtils {

    // Resolved with the context ContextProvider holds, so the text follows that context's
    // configuration.
    fun getString(@StringRes id: Int): String = ContextProvider.get().getString(id)

    // Same as getString.
    fun getAppString(@StringRes id: Int): String = getString(id)

    // The general data store (string and chapter settings)
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.appDataStore

    // The settings data store (boolean settings)
    fun getSettingsDataStore(context: Context): DataStore<Preferences> =
        context.applicationContext.settingsDataStore
}
