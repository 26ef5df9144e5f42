/*
 * Turns a preferences-flow failure into a result: an IOException is printed and replaced by one
 * empty Preferences emission, and any other error is rethrown.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun ioErrorHandler(key: FlowCollector<Preferences>, closeable: Throwable) {
    if (closeable is IOException) {
        closeable.printStackTrace()
        key.emit(emptyPreferences())
    } else {
        throw closeable
    }
}
