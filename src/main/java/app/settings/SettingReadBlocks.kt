package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.state.AgreementState
import prefs.PreferenceStore

/**
 * What the settings readers take from the preferences: the value stored under the key, or the
 * default when there is none.
 */
fun longSettingBlock(store: PreferenceStore, key: String, default: Long): suspend (Preferences) -> Long =
    { it[longPreferencesKey(key)] ?: default }

/**
 * The key is typed: the same name stored as a long or a string is a different key here, and
 * [default] comes back.
 */
fun booleanSettingBlock(state: AgreementState, key: String, default: Boolean): suspend (Preferences) -> Boolean =
    { it[booleanPreferencesKey(key)] ?: default }

/**
 * Used with the general data store; a missing key gives [default] unchanged.
 */
fun stringSettingBlock(store: PreferenceStore, key: String, default: String): suspend (Preferences) -> String =
    { it[stringPreferencesKey(key)] ?: default }
