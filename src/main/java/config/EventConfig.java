package config;

import app.tracking.core.PrefsStore;
import event.track.EventType;

/** Per-type settings of tracked events. */
public final class EventConfig {
  public static final EventConfig instance = new EventConfig();

  private EventConfig() {}

  /** The log count an event carries (_log_count): the count the start-up keeps in "log_count". */
  public int getFlag(EventType type) {
    // The type is not read: every type gets the same count, 1 if none was stored.
    return PrefsStore.prefs.getInt("log_count", 1);
  }
}
