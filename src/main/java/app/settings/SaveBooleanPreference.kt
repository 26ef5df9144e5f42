package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Overwrites any boolean already stored under key; a key of another type with the same name is
 * separate.
 */
suspend fun MutablePreferences.saveBooleanPreference(key: String, value: Boolean) {
    this[booleanPreferencesKey(key)] = value
}
