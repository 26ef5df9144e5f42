// Stand-in for AppLog's "request begins" trace event.
package app.tracking;

import org.json.JSONObject;

public class RequestBeginEvent {
    public final NetworkClientImpl client;
    public final String uuid;
    public final String url;
    public final JSONObject body;
    public final JSONObject headers;
    public final byte method;
    public final long time;

    public RequestBeginEvent(NetworkClientImpl client, String uuid, String url, JSONObject body, JSONObject headers,
            byte method, long time) {
        this.client = client;
        this.uuid = uuid;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.method = method;
        this.time = time;
    }
}
