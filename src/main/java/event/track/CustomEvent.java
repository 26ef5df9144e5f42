/*
 * Builds the payload for caller-named events, keeping the name the caller chose. The event type is
 * -1 for "sdkRCRequestCost" and 4 for any other name. Base properties are merged with
 * predefinedData using flag true, where the fixed-name events pass false, and custom properties
 * follow. Any Exception is logged and yields null. Otherwise eventData is set and
 * resetFirstTimeFlag runs.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;

import org.json.JSONObject;

/**
 * 自定义事件
 * code TrackerEventCustomEvent
 */
public final class CustomEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = trackEvent.eventName;
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      // A null eventName throws a NullPointerException here, which the Exception catch turns into
      // a null return. A "sdkRCRequestCost" event gets type -1, and the TrackEvent constructor
      // also gives it logCount 0.
      if (trackEvent.eventName.equals("sdkRCRequestCost")) {
        eventProperties.put("_event_type", -1);
      } else {
        eventProperties.put("_event_type", 4);
      }

      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", trackEvent.eventName);

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, true);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (Exception e) {
      // 异常捕获
      appContext.getLogger().error(e);
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventCustomEvent", trackEvent.eventData.toString());
    return trackEvent;
  }

  public CustomEvent() {
    super(null);
  }
}
