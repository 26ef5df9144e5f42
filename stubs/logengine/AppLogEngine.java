// Stand-in for AppLog's engine as the ID-bind step reads it: deviceManager.header() and uriConfig().
package logengine;

import com.bytedance.applog.UriConfig;
import org.json.JSONObject;

public class AppLogEngine {
    public final DeviceManager deviceManager = new DeviceManager();
    private final UriConfig uriConfig = new UriConfig();

    public UriConfig uriConfig() {
        return uriConfig;
    }

    public static class DeviceManager {
        private final JSONObject header = new JSONObject();

        public JSONObject header() {
            return header;
        }
    }
}
