/*
 * Splits comma-separated stored strings into JSON arrays, and checks whether the app holds the
 * network-state permission.
 */
package app.tracking.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONArray;

import sdk.TrackerHolder;

public abstract class JsonArrayUtil {
    public static final HashSet seenValues = new HashSet();

    /**
     * Returns null for null or empty input. Pieces are not trimmed, and String.split drops
     * trailing empty pieces, so "a, b,," gives ["a"," b"].
     */
    public static JSONArray splitToJsonArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            String[] split = str.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    jsonArray.put(split[i]);
                }
            }
            return jsonArray;
        } catch (Exception e) {
            TrackerHolder.tracker.logger().error(e);
            return null;
        }
    }

    public static boolean hasNetworkPermission(Context context) {
        if (context == null) {
            return false;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; a null context reports no permission.
        return context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
    }
}
