package debug;

import db.EventInfo;
import report.AppUtils;

/** The event store's error and event reports, under the same shapes as report.AppUtils. */
public final class DebugReporter {
  /**
   * Static helpers only; never instantiated.
   */
  private DebugReporter() {}

  public static void reportErrorLog(int code, String message, Object event, String tag, String method, int count) {
    AppUtils.reportError(code, message, event, tag, method, count);
  }

  public static void reportEventLog(int code, String message, EventInfo info, String tag, String method) {
    // Event reports only reach logcat, under the caller's tag; info must not be null, since its
    // name is read.
    android.util.Log.d(tag, method + " " + info.trackEventName + " (" + code + "): " + message);
  }
}
