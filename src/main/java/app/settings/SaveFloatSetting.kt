/*
 * Stores a float under key in MutablePreferences, overwriting any float kept there.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun MutablePreferences.saveFloatSetting(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
