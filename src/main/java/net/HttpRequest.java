package net;

/** A POST of a JSON body to url; signText, when set, goes along as the "sign" header. */
public final class HttpRequest {
  public String url;
  public String signText;
  /**
   * 60 s for both connect and read unless setTimeout changes it.
   */
  int timeoutMs = 60000;
  /**
   * The body is written as bytes, so it must not be null.
   */
  String body = "";

  public void setTimeout(int timeoutMs) {
    this.timeoutMs = timeoutMs;
  }

  public void setBody(String body) {
    this.body = body;
  }
}
