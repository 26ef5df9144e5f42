/*
 * Wraps android.util.Log. debug, info and the three-argument error log under the caller's tag,
 * while the single-throwable error uses this class's own tag.
 */
package core;

import android.util.Log;

/** The SDK's log, under the "TorleLiaSDK" tags its callers pass. */
public final class Logger {
  private static final String TAG = "TorleLiaSDK.Logger";

  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public void info(String tag, String message) {
    Log.i(tag, message);
  }

  public void error(Throwable throwable) {
    // String.valueOf yields "null" for a null throwable instead of throwing.
    Log.e(TAG, String.valueOf(throwable), throwable);
  }

  public void error(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }

  /**
   * This and logException only forward to the error overloads.
   */
  public void logError(String tag, String message, Throwable throwable) {
    error(tag, message, throwable);
  }

  public void logException(Exception exception) {
    error(exception);
  }
}
