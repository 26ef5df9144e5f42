// Stand-in for ComponentActivity's ActivityResultRegistry under the minified name the code uses:
// b = request code -> key, f = key -> callback and contract, e = launched keys, h = pending results,
// g = parsed pending results, a(requestCode, resultCode, data) = dispatchResult.
package androidx.activity

import android.content.Intent
import androidx.activity.result.e_2

open class g_2 {
    @JvmField
    val b: HashMap<Int, String> = HashMap()

    @JvmField
    val f: HashMap<String, e_2> = HashMap()

    @JvmField
    val e: ArrayList<String> = ArrayList()

    @JvmField
    val h: HashMap<String, Any?> = HashMap()

    @JvmField
    val g: HashMap<String, Any?> = HashMap()

    open fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = b[requestCode] ?: return false
        e.remove(key)
        val callback = f[key]?.a
        if (callback != null) {
            // Passes the raw Intent and drops resultCode, unlike the registry, which passes
            // parseResult(resultCode, data).
            callback.c(data)
        } else {
            h.remove(key)
            g[key] = data
        }
        return true
    }
}
