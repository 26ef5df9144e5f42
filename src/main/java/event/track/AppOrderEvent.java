/*
 * Fills the "_appOrder" event on the incoming TrackEvent. It writes header keys with event type 3,
 * PayloadUtils shared fields and the fixed name, then base properties merged with predefinedData
 * and the custom properties. Any Exception, not only a JSONException, is reported with code 20001
 * and logged, yet the object is still returned. So track never yields null here, and after a
 * failure eventData carries only the keys written before it.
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
 * _appOrder
 *
 */
public final class AppOrderEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appOrder";
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appOrder");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (Exception e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppOrder", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
    }

    // This line is reached on both paths, so resetFirstTimeFlag also runs after a failed build.
    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppOrder", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppOrderEvent() {
    super(null);
  }
}
