// Stand-in for ByteDance AppLog's HardwareUtils (not had here): the screen orientation.
package com.bytedance.applog.util;

import android.content.Context;

public final class HardwareUtils {
    private HardwareUtils() {}

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
