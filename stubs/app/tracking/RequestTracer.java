// Stand-in for AppLog's request trace bus: emit(name, event).
package app.tracking;

import android.util.Log;

public final class RequestTracer {
    private RequestTracer() {}

    public static void emit(String name, RequestBeginEvent event) {
        Log.v("AppLog", name + " " + event.url);
    }
}
