// Stand-in for AppLog's API request builder: buildRequest(body) wraps the body as the request JSON.
package logengine

import org.json.JSONObject

object ApiClient {
    @JvmStatic
    fun buildRequest(body: JSONObject): JSONObject = JSONObject().put("data", body)
}
