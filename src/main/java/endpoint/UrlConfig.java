package endpoint;

/**
 * The analytics SDK's server. Its hosts are placeholders; the system property torlelia.baseUrl
 * (for example http://127.0.0.1:8090/, the local comic server) replaces them.
 */
public final class UrlConfig {
  private UrlConfig() {}

  public static final String PROPERTY = "torlelia.baseUrl";

  /** The report and attribution server, with its trailing slash. */
  public static String getBaseUrl() {
    return getBaseUrl("https://api-receiver.example/");
  }

  /** The server set by torlelia.baseUrl, else the given placeholder host. */
  public static String getBaseUrl(String placeholder) {
    // Read on every call, so a property set after start-up still takes effect.
    String url = System.getProperty(PROPERTY, placeholder);
    return url.endsWith("/") ? url : url + "/";
  }
}
