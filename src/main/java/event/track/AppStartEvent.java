/*
 * Builds the "_appStart" payload with event type 1 and attaches it to the incoming TrackEvent. It
 * writes header keys, PayloadUtils shared fields and the fixed name, then the base properties and
 * the custom properties. A JSONException is reported with code 20001, logged, and ends in a null
 * return. Only a complete payload becomes eventData, followed by resetFirstTimeFlag and the debug
 * print.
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
 * 启动事件
 */
public final class AppStartEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appStart";
    JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);

      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 1);
      // 公共接口字段的设置
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appStart");
      // 事件的公共的静态字段
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      // Base properties go in unmerged, so the event's predefinedData is not added to this event,
      // unlike the type 3 events.
      EventPropertyBuilder.putProperties(eventProperties, baseProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppStart", "composeProperties()", 0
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
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppStart", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppStartEvent() {
    super(null);
  }
}
