package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the boolean stored under [key], or [defaultValue] when it is not set.
 */
class BooleanPreferenceCollector(
    val downstream: FlowCollector<Boolean>,
    val key: String,
    val defaultValue: Boolean
) : FlowCollector<Preferences> {
    /**
     * Emits once per preferences snapshot, even when this key's value has not changed.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
