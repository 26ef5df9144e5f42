/*
 * Turns a TrackEvent into the "_appClick" payload with event type 3. It follows the same order as
 * the other fixed-name events: header keys, shared fields, merged base and predefined properties,
 * then custom properties. Here a JSONException is only logged and not passed to
 * AppUtils.reportError before track returns null. The built object becomes the eventData of the
 * same instance, which is returned after resetFirstTimeFlag.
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
 * 点击事件
 */
public final class AppClickEvent extends BaseTrackEvent {

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appClick";

    JSONObject eventProperties = null;
    try {
      eventProperties = new JSONObject();
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appClick");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      // The false flag matches the other fixed-name events, while CustomEvent passes true here.
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      appContext.getLogger().error(e);
      eventProperties = null;
    }

    if (eventProperties == null) {
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppClick", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppClickEvent() {
    super(null);
  }
}
