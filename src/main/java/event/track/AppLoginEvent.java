/*
 * Builds the "_appLogin" payload with event type 3 from header keys, PayloadUtils shared fields,
 * base properties merged with predefinedData, and custom properties. The catch takes any
 * Exception, reports it with code 20001, and logs it, but does not drop the object. So track never
 * returns null, and after a failure eventData holds whatever keys were put before the throw.
 * resetFirstTimeFlag and the debug log then run in every case.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;
import report.AppUtils;

import org.json.JSONObject;

/**
 * 登录事件
 * code TrackerEventAppLogin
 */
public final class AppLoginEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appLogin";
    // The object is final and never cleared, which is why the failure path still reaches the
    // eventData assignment below.
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appLogin");
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (Exception e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppLogin", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppLogin", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppLoginEvent() {
    super(null);
  }
}
