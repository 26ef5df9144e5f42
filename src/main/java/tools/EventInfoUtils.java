package tools;

import db.EventInfo;
import java.util.List;
import org.json.JSONObject;

/** Helpers of the event store. */
public final class EventInfoUtils {
  private EventInfoUtils() {}

  /** A row without a name takes the one in its payload (_event_name). */
  public static void normalizeEvent(EventInfo info) {
    // Only a missing or empty name is filled; a row that has one keeps it.
    if ((info.trackEventName == null || info.trackEventName.isEmpty()) && info.eventData != null) {
      try {
        // An absent _event_name leaves the name empty rather than null.
        info.trackEventName = new JSONObject(info.eventData).optString("_event_name");
      } catch (Exception ignored) {
        // a payload that is not JSON keeps no name
      }
    }
  }

  /** The ids as SQL string literals for "in (...)": 'a','b' (quotes inside an id doubled). */
  public static String joinEventIds(List<EventInfo> infos) {
    StringBuilder ids = new StringBuilder();
    for (EventInfo info : infos) {
      // Rows without an id are skipped, so an empty or id-less list yields an empty string.
      if (info.eventId == null) {
        continue;
      }
      if (ids.length() > 0) {
        ids.append(',');
      }
      // Ids a and o'b give 'a','o''b'.
      ids.append('\'').append(info.eventId.replace("'", "''")).append('\'');
    }
    return ids.toString();
  }
}
