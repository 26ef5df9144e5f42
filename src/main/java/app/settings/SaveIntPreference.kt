/*
 * Stores an int under name in MutablePreferences, overwriting any int kept there.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun MutablePreferences.saveIntPreference(name: String, value: Int) {
    this[intPreferencesKey(name)] = value
}
