// Stand-in for AppLog's package-info lookup: getPackageInfo(context, flags, packageName).
package applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageHelper {
    private PackageHelper() {}

    public static PackageInfo getPackageInfo(Context context, int flags, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
