package engine;

/** isGdprArea hides device ids; markAllFirst marks every event as first time and first day. */
public final class PrivacyConfig {
  /**
   * Both default to false until set.
   */
  public boolean isGdprArea;
  public boolean markAllFirst;
}
