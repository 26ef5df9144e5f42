// Stand-in for AppLog's JSON helper: mergeInto(target, source) copies every key of source into target.
package logengine

import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun mergeInto(target: JSONObject, source: JSONObject?) {
        if (source == null) return
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            target.put(key, source.opt(key))
        }
    }
}
