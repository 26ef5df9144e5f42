package policy;

import state.IdentifierHolder;

/** Uploads are started only while the device has a network. */
public final class ReportPolicy {
  private ReportPolicy() {}

  public static boolean canReport() {
    // Any type but "NONE", including an unknown one, counts as online.
    return !"NONE".equals(net.NetworkUtils.getNetworkType(IdentifierHolder.sdk.context));
  }
}
