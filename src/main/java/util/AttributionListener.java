package util;

/** Told when the install's attribution could not be had (1002: no answer after the last poll). */
public interface AttributionListener {
  /**
   * Code 1002: the last poll passed with no attribution received.
   */
  void onFailed(int code);
}
