// Stand-in for AppLog's small helpers: builderOf(start) and warn(tag, message, error).
package support

import android.util.Log

object Helpers {
    @JvmStatic
    fun builderOf(start: String?): StringBuilder = StringBuilder(start ?: "")

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
