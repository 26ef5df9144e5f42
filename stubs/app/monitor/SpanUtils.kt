// Stand-in for AppLog's request monitor: recordRequest(monitor, url, start, code, message).
package app.monitor

import android.util.Log
import java.net.URL

object SpanUtils {
    @JvmStatic
    fun recordRequest(monitor: Any?, url: URL, startTime: Long, code: Int, message: String?) {
        Log.v("AppLog", "request $url -> $code $message")
    }
}
