package sdk;

import core.SdkContext;

/** The SDK as its event store (com.torlelia.db) sees it; set by core.TorleLiaSdk.init. */
public final class SdkHolder {
  private SdkHolder() {}

  /**
   * This is null until init runs.
   */
  public static SdkContext state;
}
