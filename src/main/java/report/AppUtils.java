package report;

import android.util.Log;
import app.tracking.core.DeviceInfo;
import app.tracking.core.PrefsStore;
import db.EventInfo;
import event.track.TrackEvent;
import org.json.JSONException;
import org.json.JSONObject;
import state.IdentifierHolder;

/**
 * The SDK's own error reports (code, message, the tag and method where it happened) and the
 * device part of its record-log payloads.
 */
public final class AppUtils {
  private AppUtils() {}

  public static void reportError(int code, String message, Object event, String tag, String method, int count) {
    // Only logs. count is added as "after <count>" when above 0.
    Log.w(tag, method + " failed (" + code + "): " + message + (count > 0 ? " after " + count : ""));
  }

  public static void reportInstallFailed(int code, String message, EventInfo info, String tag, String method) {
    // info must not be null.
    Log.w(tag, method + " " + info.trackEventName + " " + info.eventId + " failed (" + code + "): " + message);
  }

  /**
   * Adds three keys and overwrites any of them already in payload.
   */
  public static void addDeviceInfo(JSONObject payload) throws JSONException {
    payload.put("_appkey", IdentifierHolder.sdk.appKey);
    payload.put("_distinct_id", PrefsStore.getCachedString("distinct_id"));
    payload.put("_package_name", DeviceInfo.getPackageName(IdentifierHolder.sdk.context));
  }

  /** A record log's properties are the ones the record was made with. */
  public static JSONObject recordProperties(TrackEvent event) {
    // Returns the event's own object, so changes to it show in the event. Without predefined data
    // it returns a new empty object.
    return event.predefinedData != null ? event.predefinedData : new JSONObject();
  }
}
