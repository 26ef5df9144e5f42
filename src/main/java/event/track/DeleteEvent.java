/*
 * Builds the "_delete" payload with event type -1. It writes header keys, PayloadUtils shared
 * fields, the fixed name, the base properties without merging predefinedData, then the custom
 * properties. A JSONException is only logged, and track returns null without touching eventData.
 * Success assigns eventData, runs resetFirstTimeFlag, and returns the TrackEvent.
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
 * code TrackerEventDelete
 */
public final class DeleteEvent extends BaseTrackEvent {

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_delete";
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", -1);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_delete");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      // The base properties are put directly, so the TrackEvent's predefinedData is not read by
      // this event.
      EventPropertyBuilder.putProperties(eventProperties, baseProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException exception) {
      // 异常捕获
      appContext.getLogger().error(exception);
      return null;
    }

    trackEvent.eventData = eventProperties;

    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventDelete", trackEvent.eventData.toString());
    return trackEvent;
  }

  public DeleteEvent() {
    super(null);
  }
}
