/*
 * Stores a string under key; keys of other types with the same name stay separate.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.saveStringPreference(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
