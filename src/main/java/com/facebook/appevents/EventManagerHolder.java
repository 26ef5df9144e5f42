package com.facebook.appevents;

import com.torlelia.db.EventDbManager;

/** Not Facebook: the TorleLia analytics SDK's event store, set by core.TorleLiaSdk.init. */
public final class EventManagerHolder {
  private EventManagerHolder() {}

  /**
   * Null until TorleLiaSdk.init sets it; the event thread writes through it.
   */
  public static EventDbManager dbManager;
}
