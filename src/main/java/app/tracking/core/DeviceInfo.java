/*
 * Static readers of device and app facts; the ones that take a Context answer 0, an empty string
 * or false when it is null rather than throwing.
 */
package app.tracking.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/** The device and app facts of an event's base properties. */
public abstract class DeviceInfo {
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True for large and extra-large screen layouts: the size bits are masked out of screenLayout
     * and compared against SCREENLAYOUT_SIZE_LARGE, which the larger size value exceeds.
     */
    public static boolean isTablet(Context context) {
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // From API 28 the long version code is read; older releases only have the int versionCode
        // field.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo app = context.getApplicationInfo();
        // loadLabel returns a CharSequence, which String.valueOf turns into plain text.
        return String.valueOf(app.loadLabel(context.getPackageManager()));
    }

    /** The store channel from the manifest's meta-data "CHANNEL", else "". */
    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            // Meta-data values keep their manifest type, so a numeric channel such as 5 comes back
            // as an Integer and String.valueOf gives "5".
            Object channel = app.metaData == null ? null : app.metaData.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shared by getVersionName and getVersionCode; flags 0 asks for the basic package record, and
     * a failed lookup answers null so both callers return their defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
