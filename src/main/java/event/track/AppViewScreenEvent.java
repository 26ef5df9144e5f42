/*
 * Assembles the "_appViewScreen" page-view payload with event type 2. It writes header keys,
 * PayloadUtils shared fields and the name, then base properties merged with predefinedData, then
 * custom properties. A JSONException is logged only, without AppUtils.reportError, and the method
 * returns null straight from the catch. A successful build sets eventData, runs
 * resetFirstTimeFlag, and returns the same TrackEvent.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PV事件
 * 页面打开事件
 */
public final class AppViewScreenEvent extends BaseTrackEvent {

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appViewScreen";

    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 2);

      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appViewScreen");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      // 异常捕获
      appContext.getLogger().error(e);
      // Returning here skips both the eventData assignment and resetFirstTimeFlag, so a failed
      // build leaves eventData as it was.
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppViewScreen", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppViewScreenEvent() {
    super(null);
  }
}
