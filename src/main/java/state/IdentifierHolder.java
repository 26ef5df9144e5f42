package state;

import core.SdkContext;

/** The SDK as its reporting services see it; set by TorleLiaSdk.init. */
public final class IdentifierHolder {
  private IdentifierHolder() {}

  /**
   * This is null until init runs.
   */
  public static SdkContext sdk;
}
