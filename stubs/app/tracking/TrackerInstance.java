// Stand-in for AppLog's instance as the page filter reads it: isAutoTrackPageIgnored(page) and the init
// config's isAutoTrackFragmentEnabled.
package app.tracking;

public class TrackerInstance {
    private InitConfig initConfig;

    public boolean isAutoTrackPageIgnored(Object page) {
        return false;
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }

    public static class InitConfig {
        public boolean isAutoTrackFragmentEnabled() {
            return true;
        }
    }
}
