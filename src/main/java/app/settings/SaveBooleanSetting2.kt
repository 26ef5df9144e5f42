/*
 * Writes a boolean under name in MutablePreferences, replacing any boolean already stored there.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.saveBooleanSetting2(name: String, value: Boolean) {
    this[booleanPreferencesKey(name)] = value
}
