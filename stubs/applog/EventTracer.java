// Stand-in for AppLog's event trace hook: trace(stage, event) logs the stage.
package applog;

import android.util.Log;

public final class EventTracer {
    private EventTracer() {}

    public static void trace(String stage, BaseEvent event) {
        Log.v("AppLog", stage + " " + event);
    }
}
