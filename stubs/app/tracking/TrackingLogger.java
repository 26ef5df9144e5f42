// Stand-in for AppLog's instance logger as the network client and the event hook call it.
package app.tracking;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

public class TrackingLogger {
    public void debug(int category, String message, Object[] args) {
        Log.d("AppLog", message + " " + Arrays.deepToString(args));
    }

    public void warn(int category, String message, Object[] args) {
        Log.w("AppLog", message + " " + Arrays.deepToString(args));
    }

    public void error(int category, String message, Object[] args) {
        Log.e("AppLog", message + " " + Arrays.deepToString(args));
    }

    public void error(int category, String message, Throwable error, Object[] args) {
        Log.e("AppLog", message + " " + Arrays.deepToString(args), error);
    }

    public void error(int category, List<String> tags, String message, Throwable error, Object[] args) {
        Log.e("AppLog", tags + " " + message + " " + Arrays.deepToString(args), error);
    }
}
