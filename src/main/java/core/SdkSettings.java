package core;

import util.AttributionListener;

/** Init settings: who hears of a failed attribution, and whether device ids may be sent. */
public final class SdkSettings {
  public AttributionListener listener;
  /**
   * When true, device ids are kept out of what is sent.
   */
  public boolean privacyRestricted;
}
