package net;

/** The answer to an HttpRequest: the body of a 2xx answer, or why there was none. */
public interface HttpCallback {
  /**
   * Called on the sender thread, not the main thread.
   */
  void onSuccess(String body);

  /**
   * The message is the exception text, or "HTTP <status> <body>" for an answer outside 2xx.
   */
  void onFailure(String message);
}
