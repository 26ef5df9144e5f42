/*
 * Builds the "_applicationClick" payload with event type 2 on the given TrackEvent. It writes
 * header keys, shared fields from PayloadUtils and the fixed name, then base properties merged
 * with predefinedData (flag false), then custom properties. A JSONException is only logged before
 * a null return, with no report through AppUtils. On success the payload becomes eventData,
 * resetFirstTimeFlag runs, and the instance is returned.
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
 * Appclick
 *
 */
public final class ApplicationClickEvent extends BaseTrackEvent {

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_applicationClick";
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 2);

      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_applicationClick");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      // 异常捕获
      appContext.getLogger().error(e);
      // The early return leaves eventData unset and resetFirstTimeFlag uncalled for this event.
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventApplicationClick", trackEvent.eventData.toString());
    return trackEvent;
  }

  public ApplicationClickEvent() {
    super(null);
  }
}
