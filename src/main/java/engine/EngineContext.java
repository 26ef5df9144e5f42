package engine;

import core.Logger;
import core.SdkSettings;
import model.AdIdState;
import runtime.CoreHolder;

/**
 * What the property builders read from the SDK: privacy flags, the init settings, the first-day
 * window written at start-up and the advertising-id limit states.
 */
public class EngineContext extends CoreHolder {
  /**
   * Each field is created once with this object; the getters below return these same instances.
   */
  public final PrivacyConfig privacy = new PrivacyConfig();
  public final SdkSettings settings = new SdkSettings();
  private final FirstDayWindow firstDayWindow = new FirstDayWindow();
  private final AdIdState adIdState = new AdIdState();

  public SdkSettings settings() {
    return settings;
  }

  public FirstDayWindow firstDayWindow() {
    return firstDayWindow;
  }

  public AdIdState adIdState() {
    return adIdState;
  }

  /**
   * Forwards to CoreHolder's logger, so builders need only this object.
   */
  public Logger logger() {
    return getLogger();
  }
}
