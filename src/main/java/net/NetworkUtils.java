/*
 * Asks ConnectivityManager for the active network and maps its type to a label. Any exception, for
 * example a missing network-state permission, also gives "UNKNOWN".
 */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network for the payload's _network_type: "WIFI", "MOBILE", "NONE" or "UNKNOWN". */
public final class NetworkUtils {
  private NetworkUtils() {}

  @SuppressWarnings("deprecation")
  public static String getNetworkType(Context context) {
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
      // No active network, or one that is not connected yet, counts as "NONE".
      if (info == null || !info.isConnected()) {
        return "NONE";
      }
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        return "WIFI";
      }
      // Other transports, such as Ethernet, give "UNKNOWN".
      return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "UNKNOWN";
    } catch (Exception e) {
      return "UNKNOWN";
    }
  }
}
