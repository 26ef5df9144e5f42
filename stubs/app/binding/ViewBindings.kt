// Stand-in for AppLog's metrics-event JSON builder under the name the code uses: buildJson(event).
package app.binding

import app.tracking.MetricsEvent
import org.json.JSONObject

object ViewBindings {
    @JvmStatic
    fun buildJson(event: MetricsEvent): JSONObject {
        val json = JSONObject()
        json.put("metrics_category", event.getCategory())
        json.put("metrics_type", event.getType())
        json.put("topic", event.getTopic())
        event.fillErrorInfo(json)
        return json
    }
}
