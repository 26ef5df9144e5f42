// Stand-in for AppLog's OAID model under the minified name the code uses: b = id, c = request id,
// d = limited, e = time taken, f = time, g = query count, k = extra; h() = the info map, i() = its JSON.
// Firebase's component factories take a container under the same name: b(qualified) = get, f(qualified) =
// setOf; there is no component registry here, so they find nothing.
package androidx.appcompat.widget

import org.json.JSONObject

class i4_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Boolean?,
    @JvmField val e: Long?,
    @JvmField val f: Long?,
    @JvmField val g: Any?,
    @JvmField val k: Any?,
) {
    fun h(): Map<String, Any?> = mapOf(
        "id" to b,
        "req_id" to c,
        "is_track_limited" to d,
        "take_ms" to e,
        "time" to f,
        "query_times" to g,
        "hw_id_version_code" to k,
    )

    fun i(): JSONObject {
        val json = JSONObject()
        for ((key, value) in h()) {
            if (value != null) json.put(key, value)
        }
        return json
    }

    fun b(qualified: Any?): Any? = null

    fun f(qualified: Any?): Set<Any?> = emptySet()

    override fun toString(): String = i().toString()
}
