package holder;

import runtime.CoreHolder;

/** The SDK as the event builders see it; set by TorleLiaSdk.init (the same object as state.IdentifierHolder.sdk). */
public final class IdentifierHolder {
  private IdentifierHolder() {}

  /**
   * Null until it is set; anything reading it before then gets null.
   */
  public static CoreHolder core;
}
