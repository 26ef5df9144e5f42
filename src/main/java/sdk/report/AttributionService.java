/*
 * Polls an attribution endpoint on a timer until a poll limit is reached. schedulePoll increments
 * pollCount and, while it stays below maxPolls, schedules a WeakTimerTask of kind 0 on the
 * service's own Timer. When that task fires, it calls requestAttribution. requestAttribution
 * builds a JSON body and a signature, then hands them to HttpClient with an AttributionCallback
 * that holds this service and the configured listener. When pollCount reaches maxPolls, the
 * listener gets onFailed(1002) and no further poll is scheduled.
 */
package sdk.report;

import android.util.Pair;

import util.AttributionListener;
import util.SdkUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

import app.tracking.core.PrefsStore;
import prefs.TrackingInfo;

import state.IdentifierHolder;

import endpoint.UrlConfig;

import core.SdkContext;

import crypto.RequestSigner;

import net.HttpClient;
import net.HttpRequest;

import attribution.AttributionCallback;

import report.AppUtils;

public final class AttributionService extends base.BaseTask {
  public int attempts = 0;
  /**
   * Incremented once per schedulePoll call and compared with maxPolls before another timer task is
   * scheduled.
   */
  public int pollCount = 0;
  public int failCount = 0;
  public int maxPolls;

  public final Timer timer;
  public final WeakReference<AttributionService> selfRef;

  public AttributionService() {
    super(null);
    int configured = IdentifierHolder.sdk.config().pollInterval;
    // The config value serves as the poll limit here, and a non-positive value falls back to 15.
    // For example, 0 gives 15 and 5 gives 5.
    maxPolls = configured <= 0 ? 15 : configured;
    this.timer = new Timer();
    // Handed to every WeakTimerTask, which resolves it once in its own constructor.
    this.selfRef = new WeakReference<>(this);
  }

  public static void schedulePoll(AttributionService service, AttributionListener listener) {
    int nextCount = service.pollCount + 1;
    service.pollCount = nextCount;
    int maxCount = service.maxPolls;
    // The counter is raised before the check. With maxPolls 15, calls that reach counts 1 to 14
    // schedule a poll, and the call that reaches 15 fails instead.
    if (nextCount >= maxCount) {
      // Without a listener the limit passes silently: nothing is reported and polling simply
      // stops.
      if (SdkUtils.isNotNull(listener)) {
        AppUtils.reportError(20009, "get attribution failed,errorCode:1002", null,
                "TorleLiaSDK.GetAttributionService", "startPolling()", maxCount - 1);
        listener.onFailed(1002);
      }
    } else {
      // short interval for the first polls, longer afterwards
      long interval = nextCount < 7 ? 2000L : 10000L;
      Timer timer = service.timer;
      try {
        if (SdkUtils.isNotNull(timer)) {
          // Kind 0 makes the task call requestAttribution. Timer.schedule throws if the timer was
          // cancelled, and the catch below reports and logs that.
          timer.schedule(new WeakTimerTask(0, service.selfRef), interval);
        }
      } catch (Exception e) {
        AppUtils.reportError(20005, e.toString(), null,
                "TorleLiaSDK.GetAttributionService", "getAttribution()", 0);
        IdentifierHolder.sdk.logger().error(e);
      }
    }
  }

  /**
   * Composes the body and the signature, then sends the request; the response is handled
   * asynchronously by AttributionCallback.
   */
  public final void requestAttribution() {
    SdkContext sdkContext = IdentifierHolder.sdk;
    AttributionListener listener = sdkContext.settings.listener;

    JSONObject body = new JSONObject();
    String signText = "";

    try {
      StringBuilder signBuilder = new StringBuilder();
      String appKey = sdkContext.appKey;
      body.put("_appkey", appKey);
      body.put("_package_type", 2);
      // The signed string is _appkey, then the optional _distinct_id and _distinct_id_type, then
      // _ts, joined as key=value with '&' and no trailing '&', e.g. "_appkey=K&_ts=123".
      signBuilder.append("_appkey").append("=").append(appKey).append("&");
      HashMap identity = TrackingInfo.getIdentityInfo();
      String distinctId = (String) identity.get("distinctId");
      // Unboxing throws if distinctIdType is missing; the catch then leaves a partial body and an
      // empty signature.
      int type = (Integer) identity.get("distinctIdType");
      if (SdkUtils.isNotEmpty(distinctId)) {
        body.put("_distinct_id", distinctId.trim());
        signBuilder.append("_distinct_id").append("=").append(distinctId.trim()).append("&");
        body.put("_distinct_id_type", String.valueOf(type));
        signBuilder.append("_distinct_id_type").append("=").append(type).append("&");
      }
      long ts = System.currentTimeMillis();
      body.put("_ts", String.valueOf(ts));
      signBuilder.append("_ts").append("=").append(ts);
      // _package_type, _gaid and _android_id go into the body but are not part of the signed text.
      signText = RequestSigner.sign(signBuilder.toString(), RequestSigner.getSignKey());

      // Cached device identifiers are added only when privacyRestricted is false, and only if they
      // are non-empty.
      if (!sdkContext.settings.privacyRestricted) {
        String gaid = PrefsStore.getCachedString("adid");
        if (SdkUtils.isNotEmpty(gaid)) {
          body.put("_gaid", gaid);
        }
        String androidId = PrefsStore.getCachedString("android_id");
        if (SdkUtils.isNotEmpty(androidId)) {
          body.put("_android_id", androidId);
        }
      }
    } catch (Exception e) {
      sdkContext.logger().error(e);
      AppUtils.reportError(
              20005,
              e.toString(),
              null,
              "TorleLiaSDK.GetAttributionUtil",
              "composeBody()",
              0
      );
    }

    Pair<JSONObject, String> result = new Pair<>(body, signText);
    JSONObject bodyObj = result.first;
    String sign = result.second;

    if (bodyObj == null) {
      sdkContext.logger().info("TorleLiaSDK.GetAttributionService", "request body is null");
      return;
    }

    sdkContext.logger().info("TorleLiaSDK.GetAttributionService", "body:" + bodyObj.toString());

    String baseUrl = UrlConfig.getBaseUrl();
    String endpoint = "receiver/api/sdk/attr";
    String url = baseUrl + endpoint;

    int attrTimeout = sdkContext.config().attributionTimeout;

    HttpRequest request = new HttpRequest();
    request.url = url;
    request.signText = sign;
    // attributionTimeout is in seconds and a non-positive value means 60000 ms; for example, 30
    // becomes 30000 ms.
    request.setTimeout(attrTimeout > 0 ? attrTimeout * 1000 : 60000);
    String trimmed = bodyObj.toString();
    trimmed = trimmed.replaceAll("\n", "");
    request.setBody(trimmed);

    HttpClient.getInstance();
    // The listener passed here is the one read at the start of this call.
    AttributionCallback callback = new AttributionCallback(29, this, listener);
    HttpClient.send(request, callback);
  }
}
