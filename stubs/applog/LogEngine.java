// Stand-in for ByteDance AppLog's engine as the event store reads it: instance (logger, event handler, user
// id, data and session observers), config.initConfig, monitor, appId() and the event preprocessor.
package applog;

import android.util.Log;
import com.bytedance.applog.event.IEventHandler;
import java.util.Arrays;
import org.json.JSONObject;

public class LogEngine {
    public final Instance instance = new Instance();
    public Config config;
    public Monitor monitor;
    public final Preprocessor preprocessor = new Preprocessor();
    public String appId;

    public String appId() {
        return appId;
    }

    public static class Instance {
        public final Logger logger = new Logger();
        public IEventHandler eventHandler;
        public String userId;
        public final DataObserver dataObserver = new DataObserver();
        public final SessionObserver sessionObserver = new SessionObserver();
    }

    public static class Logger {
        public void debug(int category, String message, Object... args) {
            Log.d("AppLog", message + " " + Arrays.deepToString(args));
        }

        public void error(int category, String message, Object... args) {
            Log.e("AppLog", message + " " + Arrays.deepToString(args));
        }
    }

    public static class DataObserver {
        public void onPageEnter(JSONObject properties) {}

        public void onPageLeave(JSONObject properties) {}

        public void onLaunch(JSONObject properties) {}

        public void onEventV3(String name, JSONObject params) {}
    }

    public static class SessionObserver {
        public void onSessionStart(long id, String sessionId) {}
    }

    public static class Config {
        public InitConfig initConfig;
    }

    public static class InitConfig {
        /**
         * Nothing sets this field in the stub, so event tracking always reads as on; AppLog's
         * InitConfig lets it be switched off.
         */
        private boolean trackEventEnabled = true;

        public boolean isTrackEventEnabled() {
            return trackEventEnabled;
        }
    }

    public static class Monitor {
        public void record(Object stat) {}
    }

    public static class Preprocessor {
        public void process(BaseEvent event) {}
    }
}
