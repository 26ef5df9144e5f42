package core;

import engine.EngineContext;
import java.util.Timer;

/**
 * The SDK's state, one object for the whole SDK (the holders in holder, state and sdk all point at
 * it): the app key, the current session, the remote config, and the report timer.
 */
public class SdkContext extends EngineContext {
  public String appKey;
  public String sessionId;
  public String accountId;
  // false until the first event after start has gone to the reporter
  public boolean firstEventHandled;
  public ReportTimerTask reportTask;
  public Timer reportTimer;
  /**
   * final, so every holder sees the same config object for the SDK's lifetime.
   */
  private final SdkConfig config = new SdkConfig();

  public SdkConfig config() {
    return config;
  }
}
