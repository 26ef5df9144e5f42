// Stand-in for AppLog's view-exposure check task: monitor.currActivity and
// monitor.checkViewExposureFromActivity(activity).
package applog;

import android.app.Activity;

public class ExposureTask {
    public final Monitor monitor = new Monitor();

    public static class Monitor {
        public Activity currActivity;

        public void checkViewExposureFromActivity(Activity activity) {}
    }
}
