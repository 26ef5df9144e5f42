/*
 * Produces the "_appPur" payload with event type 3 in the usual order: header keys, shared fields
 * via PayloadUtils, the name, base properties merged with predefinedData, then custom properties.
 * Its catch covers every Exception, runtime ones included. Each is reported with code 20001,
 * logged, and turned into a null return. Only on success is eventData set, resetFirstTimeFlag
 * called, and the same TrackEvent returned.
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
 * _appPur
 *
 */
public final class AppPurchaseEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appPur";
    // The object is created inside the try, and the catch sets it back to null, which the check
    // below turns into a null return.
    JSONObject eventProperties = null;
    try {
      eventProperties = new JSONObject();
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appPur");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (Exception e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppPurchase", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
      eventProperties = null;
    }

    if (eventProperties == null) {
      return null;
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppPurchase", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppPurchaseEvent() {
    super(null);
  }
}
