package device;

/** Whether the device gives an OAID (Chinese makers' MSA id); none does here. */
public final class AppUtils {
  private AppUtils() {}

  public static boolean supportsOaid() {
    // Constant false, so no device is treated as having an OAID.
    return false;
  }
}
