// Stand-in for AppLog's metrics event contract, as DelegateHolder's db-exception role implements it.
package app.tracking

import org.json.JSONObject

interface MetricsEvent {
    fun getMetricKeys(): List<*>

    fun getCategory(): String

    fun getType(): Int

    fun toJson(): JSONObject

    fun getTopic(): String

    fun fillErrorInfo(params: JSONObject)

    fun getEmptyList(): List<*>

    fun getValue(): Any
}
