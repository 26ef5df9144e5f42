/*
 * Stores a long under key, overwriting any long already kept under that name.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun MutablePreferences.saveLongPreference(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
