package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * Replaces any float stored under manager; the typed key keeps it apart from other types.
 */
suspend fun MutablePreferences.saveFloatPreference(manager: String, value: Float) {
    this[floatPreferencesKey(manager)] = value
}
