/*
 * Adds identity fields to an event payload from the SDK state and stored preferences. Only _appkey
 * is written unconditionally; each other id is put only when non-empty, so a missing id leaves out
 * its key rather than writing an empty value.
 */
package common;

import app.tracking.core.PrefsStore;
import core.SdkContext;
import event.track.TrackEvent;
import org.json.JSONException;
import org.json.JSONObject;
import state.IdentifierHolder;
import util.SdkUtils;

/** The identity part of every payload: the fields EventReporter signs (app key, ids, session). */
public final class PayloadUtils {
  private PayloadUtils() {}

  public static void addBaseInfo(JSONObject payload, TrackEvent trackEvent) throws JSONException {
    SdkContext sdk = IdentifierHolder.sdk;
    payload.put("_appkey", sdk.appKey);
    String distinctId = PrefsStore.getCachedString("distinct_id");
    if (SdkUtils.isNotEmpty(distinctId)) {
      payload.put("_distinct_id", distinctId);
      // Defaults to -1 when no type was stored, and is written only alongside a present distinct
      // id.
      payload.put("_distinct_id_type", PrefsStore.prefs.getInt("distinct_id_type", -1));
    }
    if (SdkUtils.isNotEmpty(sdk.sessionId)) {
      payload.put("_session_id", sdk.sessionId);
    }
    String visitorId = PrefsStore.getString("UUID");
    if (SdkUtils.isNotEmpty(visitorId)) {
      payload.put("_visitor_id", visitorId);
    }
    if (SdkUtils.isNotEmpty(sdk.accountId)) {
      payload.put("_account_id", sdk.accountId);
    }
  }
}
