// Stand-in for AppLog's IO helpers: emptyKeys(), closeQuietly(closeable), closeCursor(cursor).
package app.tracking

import android.database.Cursor
import java.io.Closeable

object HttpClient {
    @JvmStatic
    fun emptyKeys(): List<*> = emptyList<Any>()

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun closeCursor(cursor: Cursor?) {
        try {
            cursor?.close()
        } catch (ignored: Exception) {
        }
    }
}
