package androidx.room;

import java.util.EnumMap;
import model.PresetEvent;
import org.json.JSONObject;

/**
 * Not Room: the analytics SDK's preset-properties registry (engine.PresetRegistry.properties),
 * properties added to the automatic start, end and install events.
 */
public final class w_2 {
  /**
   * EnumMap is not thread-safe, so every access goes through this object's synchronized methods.
   */
  private final EnumMap<PresetEvent, JSONObject> byEvent = new EnumMap<>(PresetEvent.class);

  /** The properties registered for the event, or null. */
  public synchronized JSONObject d(PresetEvent event) {
    return byEvent.get(event);
  }
}
