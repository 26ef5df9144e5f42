/*
 * Supplies the device's Android ID and caches it in a static field after the first successful
 * read. It returns an empty string inside the GDPR area, for a null context, for an id found in
 * the blocklist, or when the read throws.
 */
package app.tracking.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import engine.PrivacyConfig;

import java.util.Locale;

import sdk.TrackerHolder;

public abstract class DeviceIdUtil {
    public static String cachedAndroidId;
    public static final StringList blockedIds = new StringList(0, 0);

    public static String getAndroidId(Context context) {
        PrivacyConfig privacy = TrackerHolder.tracker.privacy;
        if (privacy.isGdprArea || context == null) {
            cachedAndroidId = "";
            return "";
        } else {
            try {
                // Only a non-empty cache short-circuits. A missing or blocked id is stored as
                // empty, so it is read again from Settings on every call.
                if (!TextUtils.isEmpty(cachedAndroidId)) {
                    return cachedAndroidId;
                }
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                cachedAndroidId = androidId;
                if (TextUtils.isEmpty(androidId)) {
                    cachedAndroidId = "";
                }
                String lower = cachedAndroidId.toLowerCase(Locale.getDefault());
                if (blockedIds.contains(lower)) {
                    cachedAndroidId = "";
                }
            } catch (Exception e) {
                cachedAndroidId = "";
            }
            return cachedAndroidId;
        }
    }
}
