package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Replaces any int stored under tag; only valid inside a DataStore edit transaction.
 */
suspend fun MutablePreferences.saveIntSetting(tag: String, value: Int) {
    this[intPreferencesKey(tag)] = value
}
