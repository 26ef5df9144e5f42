package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Replaces any int stored under key; only valid inside a DataStore edit transaction.
 */
suspend fun MutablePreferences.saveIntSetting(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
