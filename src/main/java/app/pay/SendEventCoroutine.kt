/*
 * Sends an SDK event to the payment server: the event fields are packed into JSON, encrypted with
 * the client's crypto and posted to v1/sdk/event with the common headers.
 */
package app.pay

import android.util.Log
import cg.SdkEvent
import org.json.JSONObject
import p5.HttpClient

suspend fun PayApiClient.sendEvent(event: SdkEvent) {
    try {
        Log.d("ExamplePay", "HttpRequester_event request = $event")
        val body = JSONObject().apply {
            put("appSN", event.appSN)
            put("mpsSN", event.mpsSN)
            put("event", event.event)
            put("desc", event.desc)
            put("time", event.time)
        }.toString()
        // If encrypt returns null, an empty body is posted instead.
        val encrypted = crypto.encrypt(body) ?: ""
        val response = HttpClient.post(
            "${baseUrl()}v1/sdk/event",
            commonHeaders(),
            encrypted
        )
        Log.d("ExamplePay", "HttpRequester_event response = $response")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
