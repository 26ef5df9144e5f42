// Stand-in for the TorleLia (SolarEngine) SDK's manager holder as its start-up (androidx.activity.f_2 kind 28)
// reads it: manager = the SDK state (remote config, logger, session, device info, first-day window, report
// timer).
package core;

import android.content.Context;
import android.util.Log;
import java.util.Timer;
import java.util.TimerTask;

public final class TrackerHolder {
    private TrackerHolder() {}

    public static final Manager manager = new Manager();

    public static final class Manager {
        public Context context;
        public String sessionId = "";
        public boolean isNewSession;
        public boolean storageAvailable = true;
        public TimerTask reportTask;
        public Timer reportTimer;
        public Object titleStrategy;
        public tracker.DurationTracker durationTracker;
        public final Options options = new Options();
        private final RemoteConfig remoteConfig = new RemoteConfig();
        private final TrackerLogger logger = new TrackerLogger();
        private final DeviceInfo deviceInfo = new DeviceInfo();
        private final FirstDayWindow firstDayWindow = new FirstDayWindow();

        public RemoteConfig remoteConfig() {
            return remoteConfig;
        }

        public TrackerLogger logger() {
            return logger;
        }

        public DeviceInfo deviceInfo() {
            return deviceInfo;
        }

        public FirstDayWindow firstDayWindow() {
            return firstDayWindow;
        }
    }

    public static final class Options {
        public boolean disableOaid;
    }

    public static final class RemoteConfig {
        public long sessionTimeoutSeconds = 30L;
        public long oaidRetryIntervalSeconds = 3L;
        public int oaidRetryCount = 3;
    }

    public static final class TrackerLogger {
        public void logError(Throwable error) {
            Log.e("TorleLiaSDK", String.valueOf(error));
        }

        public void logThrowable(Throwable error) {
            Log.e("TorleLiaSDK", String.valueOf(error));
        }

        public void logMessage(String tag, String message) {
            Log.e(tag, message);
        }
    }

    public static final class DeviceInfo {
        public String amazonId;
        public String androidId;
        public String userAgent;
        public String manufacturer;
        public String osVersion;
        public String deviceModel;
    }

    public static final class FirstDayWindow {
        public long start;
        public long end;
    }
}
