// Stand-in for AppLog's instance as the ID-bind step reads it: api.instance (logger, network client),
// api.commonHeaders(), api.urlBuilder.build(uri) and api.parseResponse(text).
package logengine;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.applog.network.INetworkClient;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogInstance {
    public final Api api = new Api();

    public static class Api {
        public final Instance instance = new Instance();
        public final UrlBuilder urlBuilder = new UrlBuilder();

        public Map<String, String> commonHeaders() {
            return new HashMap<>();
        }

        public JSONObject parseResponse(String response) {
            if (response == null) return null;
            try {
                return new JSONObject(response);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static class Instance {
        public final LoggerImpl logger = LoggerImpl.global();
        public INetworkClient netClient;

        public INetworkClient getNetClient() {
            return netClient;
        }
    }

    public static class UrlBuilder {
        public String build(String uri) {
            // Returns the URI unchanged, where AppLog's builder appends the common query
            // parameters to it.
            return uri;
        }
    }
}
