package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Replaces any long stored under templateName; only valid inside an edit transaction.
 */
suspend fun MutablePreferences.saveLongSetting(templateName: String, templateData: Long) {
    this[longPreferencesKey(templateName)] = templateData
}
