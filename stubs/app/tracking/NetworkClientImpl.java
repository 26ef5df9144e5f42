// Stand-in for AppLog's default network client as DelegateHolder's execute() uses it: appLog (logger, header
// logging, monitor), the request encryptor and reportResult(...).
package app.tracking;

import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class NetworkClientImpl {
    public final AppLog appLog = new AppLog();
    public final Encryptor encryptor = new Encryptor();

    public void reportResult(String uuid, int code, byte[] body, String message, long time, JSONObject headers) {}

    public static class AppLog {
        public final TrackingLogger logger = new TrackingLogger();
        public boolean headerLogging;
        private final Object monitor = new Object();

        public Object getMonitor() {
            return monitor;
        }
    }

    public static class Encryptor {
        public byte[] encrypt(String text) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }
}
