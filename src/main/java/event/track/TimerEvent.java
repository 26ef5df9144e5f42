/*
 * Builds the payload for a timed event under the caller's own name, always with event type 4. It
 * writes header keys, PayloadUtils shared fields and the name, then base properties merged with
 * predefinedData using flag false, then custom properties. Any Exception is logged and produces a
 * null return. Success sets eventData, runs resetFirstTimeFlag, and returns the same TrackEvent.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;

import org.json.JSONObject;

public final class TimerEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = trackEvent.eventName;
    JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      // Unlike CustomEvent, no name gets a different type here, so "sdkRCRequestCost" is also sent
      // as type 4.
      eventProperties.put("_event_type", 4);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", trackEvent.eventName);
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    }catch (Exception exception){
      appContext.getLogger().error(exception);
      eventProperties = null;
    }
    if(eventProperties == null){
      return null;
    }
    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventTimerEvent", trackEvent.eventData.toString());
    return trackEvent;
  }

  public TimerEvent() {
    super(null);
  }
}
