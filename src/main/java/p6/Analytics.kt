package p6

import android.content.Context
import android.util.Log

/**
 * The app's event tracking: screens and list rows report what was shown or clicked as name/value
 * pairs. For now the events go to the log; the analytics SDKs are joined to this object later.
 */
object Analytics {
    private const val TAG = "Analytics"

    fun logEvent(context: Context, params: Map<String, String>, flag: Boolean = false) {
        Log.i(TAG, "${context.packageName} $params $flag")
    }
}
