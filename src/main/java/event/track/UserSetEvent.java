/*
 * Builds a "userset" payload rather than an event. It holds the _type, the timestamp, the set
 * type, PayloadUtils shared fields, and basic custom properties from EventPropertyBuilder. No
 * _event_id, _event_type or _event_name is written, and resetFirstTimeFlag is not called. Any
 * Exception is logged and returns null.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;

import org.json.JSONObject;

public final class UserSetEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "userset");
      eventProperties.put("_ts", trackEvent.time);
      // The set type comes as the event name; a userset has no name of its own.
      eventProperties.put("_userset_type", trackEvent.eventName);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      // This call receives only the payload, so the TrackEvent's customData and predefinedData are
      // not added by this class.
      EventPropertyBuilder.addBasicCustomProperties(eventProperties);
    } catch (Exception e) {
      appContext.getLogger().error(e);
      eventProperties = null;
    }

    if (eventProperties == null) {
      return null;
    }

    trackEvent.eventData = eventProperties;
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventUserSetEvent", trackEvent.eventData.toString());
    return trackEvent;
  }

  public UserSetEvent() {
    super(null);
  }
}
