// Stand-in for TradPlus's InnerLog (not had here): writes to the Android log.
package com.tp.adx.sdk.util;

import android.util.Log;

public final class InnerLog {
    private InnerLog() {}

    public static void i(String message) {
        Log.i("InnerSDK", message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
