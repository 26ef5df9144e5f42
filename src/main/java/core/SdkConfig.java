package core;

/**
 * The SDK's remote config. Zero or empty means "use the default" everywhere it is read: 15 polls,
 * 60 s timeouts, 2 retries, the settings interval clamped to [30 min, 24 h], a batch of 30 events,
 * and the report URL from endpoint.UrlConfig.
 */
public final class SdkConfig {
  public int pollInterval;
  public int attributionTimeout;
  public int retryCount;
  public int failureMode;
  public String reportUrl;
  public int timeoutSeconds;
  /**
   * Zero means default; otherwise kept within settingsMinInterval and settingsMaxInterval.
   */
  public long settingsInterval;
  public long settingsMinInterval;
  public long settingsMaxInterval;
  public int settingsTimeout;
  public int maxSendEventCount;
}
