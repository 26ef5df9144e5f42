/*
 * Fetches remote settings on a timer. scheduleFetch clamps the configured interval between a
 * minimum and a maximum and schedules a WeakTimerTask of kind 1 on this service's Timer. When the
 * task fires, it calls requestSettings. requestSettings posts the app key to the rule endpoint and
 * passes the response to a SettingsCallback built with this service.
 */
package sdk.report;

import util.SdkUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import state.IdentifierHolder;

import core.SdkContext;

import net.HttpClient;
import net.HttpRequest;

import com.facebook.appevents.SettingsCallback;

public final class SettingsService extends base.BaseTask {

  public final WeakReference<SettingsService> selfRef;
  public final Timer timer;

  {
    // An instance initializer runs before any constructor body, so both fields are set however the
    // object is built.
    WeakReference<SettingsService> ref = new WeakReference<>(this);
    this.selfRef = ref;
    this.timer = new Timer();
  }

  public SettingsService() {
    super(null);
  }

  public static void scheduleFetch(SettingsService service) {
    long delayMs;
    long minMs;
    long maxMs;

    SdkContext sdkContext = IdentifierHolder.sdk;
    delayMs = sdkContext.config().settingsInterval * 1000L;

    long minInt = sdkContext.config().settingsMinInterval;
    // Both bounds are configured in seconds; non-positive values default to 1800000 ms and
    // 86400000 ms.
    minMs = minInt <= 0L ? 1800000L : minInt * 1000L;
    long maxInt = sdkContext.config().settingsMaxInterval;
    maxMs = maxInt <= 0L ? 86400000L : 1000L * maxInt;

    // keep the configured delay inside [min, max]
    if (delayMs < minMs) {
      delayMs = minMs;
    } else if (delayMs > maxMs) {
      delayMs = maxMs;
    }

    Timer timer = service.timer;
    if (SdkUtils.isNotNull(timer)) {
      WeakTimerTask task = new WeakTimerTask(1, service.selfRef);
      timer.schedule(task, delayMs);
    }
  }

  public final void requestSettings() {
    SdkContext sdkContext = IdentifierHolder.sdk;

    JSONObject body = new JSONObject();
    try {
      String appKey = sdkContext.appKey;
      body.put("_appkey", appKey);
    } catch (JSONException ex) {
      sdkContext.logger().error(ex);
    }

    sdkContext.logger().info("TorleLiaSDK.GetSettingService", "body:" + body.toString());

    int settingsTimeout = sdkContext.config().settingsTimeout;
    // settingsTimeout is in seconds; a non-positive value means 60000 ms.
    int timeoutMs = settingsTimeout > 0 ? settingsTimeout * 1000 : 60000;
    HttpRequest request = new HttpRequest();
    request.url = endpoint.UrlConfig.getBaseUrl("https://rule.example/") + "rule/config/global/info";
    request.setTimeout(timeoutMs);
    String bodyStr = body.toString();
    bodyStr = bodyStr.replaceAll("\n", "");
    request.setBody(bodyStr);
    HttpClient.getInstance();
    SettingsCallback callback = new SettingsCallback(this, 27);
    HttpClient.send(request, callback);
  }
}
