package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * Replaces any float stored under key; the typed key keeps it apart from other types.
 */
suspend fun MutablePreferences.saveFloatPreference(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
