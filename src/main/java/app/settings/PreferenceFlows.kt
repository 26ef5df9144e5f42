package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Flow helpers of the settings readers.
 */
object PreferenceFlows {

    // The value block reads from the store's current preferences
    suspend fun <T> runWith(data: Flow<Preferences>, block: suspend (Preferences) -> T): T = data.map(block).first()
}
