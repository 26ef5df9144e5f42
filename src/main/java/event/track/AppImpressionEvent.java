/*
 * Creates the "_appImp" event payload with event type 3 and attaches it to the given TrackEvent.
 * The JSON is built in one pass: header keys, PayloadUtils shared fields, the event name, base
 * properties merged with predefinedData, then custom properties. Any JSONException along the way
 * is reported with code 20001, logged, and answered with null, so callers must handle a null
 * TrackEvent. When the build succeeds, eventData is set, resetFirstTimeFlag runs, and the debug
 * log prints the payload.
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
 * _appImp
 *
 */
public final class AppImpressionEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appImp";
    JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appImp");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppImpression", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
      // Dropping the partly filled object keeps a payload with only some keys from reaching
      // eventData.
      eventProperties = null;
    }

    if (eventProperties == null) {
      return null;
    }
    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppImpression", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppImpressionEvent() {
    super(null);
  }
}
