package prefs;

import app.tracking.core.PrefsStore;
import java.util.HashMap;

/** The install's distinct id and its type, as the start-up stored them. */
public final class TrackingInfo {
  private TrackingInfo() {}

  /**
   * Builds a new map on each call, so callers may change it.
   */
  public static HashMap<String, Object> getIdentityInfo() {
    HashMap<String, Object> identity = new HashMap<>();
    identity.put("distinctId", PrefsStore.getCachedString("distinct_id"));
    // This is -1 when no type was stored.
    identity.put("distinctIdType", PrefsStore.prefs.getInt("distinct_id_type", -1));
    return identity;
  }
}
