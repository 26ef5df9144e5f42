package sdk;

import engine.EngineContext;

/** The SDK as the property builders in app.tracking.core see it; set by core.TorleLiaSdk.init. */
public final class TrackerHolder {
  private TrackerHolder() {}

  /**
   * This is null until init runs.
   */
  public static EngineContext tracker;
}
