package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Replaces any long stored under key; only valid inside an edit transaction.
 */
suspend fun MutablePreferences.saveLongSetting(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
