/*
 * Builds the "_appReg" payload with event type 3. It writes header keys, PayloadUtils shared
 * fields and the fixed name, then base properties merged with predefinedData, then the custom
 * properties. Any Exception is reported with code 20001 and logged, but the object is kept. So
 * track always returns the TrackEvent, and after a failure eventData contains only the keys put
 * before the throw. resetFirstTimeFlag and the debug log run on both paths.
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
 * _appReg
 *
 */
public final class AppRegisterEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appReg";
    // Because the object is final and not cleared in the catch, a failed build still becomes
    // eventData.
    final JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 3);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appReg");
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject mergeProperties = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventProperties, mergeProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (Exception e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppRegister", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
    }

    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppRegister", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppRegisterEvent() {
    super(null);
  }
}
