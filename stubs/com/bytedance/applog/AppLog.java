// Stand-in for ByteDance AppLog (not had here): events are written to the Android log, not sent anywhere.
package com.bytedance.applog;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;
import org.json.JSONObject;

public final class AppLog {
    private AppLog() {}

    public static void onEventV3(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params);
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
