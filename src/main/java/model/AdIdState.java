package model;

/** Limit-ad-tracking states of the Google and OAID advertising ids, when known. */
public final class AdIdState {
  /**
   * Either field stays null until its state is known.
   */
  public String gaidLimitState;
  public String oaidLimitState;
}
