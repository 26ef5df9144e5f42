// Stand-in for TradPlus's InnerActivity (the full-screen ad activity; not had here), with the members the
// code uses under their minified names: d = event sender, W/X/N = the ad's request, unit and bid ids,
// b() = close, d(message) = close after a failure.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.util.Log;

public class InnerActivity extends Activity {
    public EventSender d = new EventSender();
    public Object W;
    public Object X;
    public Object N;

    public void b() {
        finish();
    }

    public void d(String message) {
        Log.i("InnerSDK", "ad failed: " + message);
        finish();
    }

    /** Reports ad events; there is no ad server here, so they go to the log. */
    public static class EventSender {
        public void sendUnClickable(Object requestId, Object unitId, Object bidId, String reason) {
            Log.i("InnerSDK", "unclickable " + unitId + ": " + reason);
        }
    }
}
