// Stand-in for AppLog's before-save life hook as DelegateHolder reads it: engine.config (screen orientation
// switch) and appLog (context, location, logger).
package app.tracking;

import android.content.Context;

public class EventSaveHook {
    public final Engine engine = new Engine();
    public final AppLog appLog = new AppLog();

    public static class Engine {
        public final Config config = new Config();
    }

    public static class Config {
        public boolean isScreenOrientationEnabled;
    }

    public static class AppLog {
        public Context context;
        public Location location;
        public final TrackingLogger logger = new TrackingLogger();
    }

    public static class Location {
        public double longitude;
        public double latitude;
        public String coordinateSystem;
    }
}
