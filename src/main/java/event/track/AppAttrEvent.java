/*
 * Fills in the "_appAttr" event. track sets the name and writes the header keys with event type 3.
 * It adds shared fields through PayloadUtils, then the base properties merged with predefinedData,
 * then the custom properties, all into one JSONObject. A JSONException is reported with code 20001
 * and this class's log tag, logged, and makes track return null instead of a half-built payload.
 * Only a complete payload is attached as eventData, after which resetFirstTimeFlag runs and the
 * caller's own TrackEvent is handed back.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;
import report.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 归因事件
 */
public final class AppAttrEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    JSONObject eventProperties = null;
    trackEvent.eventName = "_appAttr";
    try {
      eventProperties = new JSONObject();
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appAttr");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      AppUtils.reportError(
          20001,
          e.toString(),
          trackEvent,
          "SE.TrackerEventAppAttr",
          "composeProperties()",
          0);
      appContext.getLogger().error(e);
      // Clearing the partly filled object here means the null check below returns early, so
      // eventData and resetFirstTimeFlag are never reached after a failure.
      eventProperties = null;
    }
    if (eventProperties == null) {
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    appContext.getLogger().debug("SE.TrackerEventAppAttr", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppAttrEvent() {
    super(null);
  }
}
