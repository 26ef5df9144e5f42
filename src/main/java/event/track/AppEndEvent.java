/*
 * Produces the "_appEnd" payload in two variants that share composeProperties. track and
 * trackWithoutReset both set the name, build the JSON and attach it as eventData. Only track then
 * calls resetFirstTimeFlag, so the caller picks the variant by whether that reset should happen.
 * composeProperties writes the header keys with event type 1, the shared fields and the base
 * properties without merging predefinedData, then the custom properties. On a JSONException it
 * reports code 20001, logs, and returns null, which both callers pass on as a null result.
 */
package event.track;

import tracker.BaseTrackEvent;

import app.tracking.core.EventPropertyBuilder;
import common.PayloadUtils;
import holder.IdentifierHolder;
import report.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * _appEnd 应用退出
 *
 */
public final class AppEndEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    // 事件的名称赋值
    trackEvent.eventName = "_appEnd";
    // 构造事件的参数
    final JSONObject eventProperties = composeProperties(trackEvent);
    if (eventProperties == null) {
      return null;
    }
    // 事件的参数赋值
    trackEvent.eventData = eventProperties;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    IdentifierHolder.core
        .getLogger()
        .debug("TorleLiaSDK.TrackerEventAppEnd", trackEvent.eventData.toString());
    return trackEvent;
  }

  /**
   * Same steps as track except the resetFirstTimeFlag call, so whatever that call changes is left
   * as it was.
   */
  @Override
  public TrackEvent trackWithoutReset(TrackEvent trackEvent) {
    // 事件的名称赋值
    trackEvent.eventName = "_appEnd";
    // 构造事件的参数
    final JSONObject eventProperties = composeProperties(trackEvent);
    if (eventProperties == null) {
      return null;
    }
    // 事件的参数赋值
    trackEvent.eventData = eventProperties;
    // 测试环境 打印事件的信息
    IdentifierHolder.core
        .getLogger()
        .debug("TorleLiaSDK.TrackerEventAppEnd", trackEvent.eventData.toString());
    return trackEvent;
  }

  /**
   * Builds a new JSONObject on each call and leaves assigning it to eventData to the caller, so it
   * can also be used outside the two track methods.
   */
  public final JSONObject composeProperties(TrackEvent trackEvent) {
    final JSONObject eventProperties = new JSONObject();
    try {
      // 事件的基本字段赋值
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      // Type 1 is shared with _appInstall and _appStart, while the other fixed-name events in this
      // package use 2, 3, 4 or -1.
      eventProperties.put("_event_type", 1);

      // 基本属性的赋值
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      // 事件的名称赋值
      eventProperties.put("_event_name", "_appEnd");
      // 预设的属性
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);

      // 进行属性的赋值
      EventPropertyBuilder.putProperties(eventProperties, baseProperties);
      // 添加自定义的属性赋值
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
      // The object is returned from inside the try, so the catch's null return is the only other
      // way out.
      return eventProperties;
    } catch (JSONException e) {
      AppUtils.reportError(
          20001,
          e.toString(),
          trackEvent,
          "TorleLiaSDK.TrackerEventAppEnd",
          "composeProperties()",
          0);
      // 异常捕获
      IdentifierHolder.core.getLogger().error(e);
      return null;
    }
  }

  public AppEndEvent() {
    super(null);
  }
}
