/*
 * Builds the "sesdk_record_log" payload with event type -1, without PayloadUtils.addBaseInfo.
 * Device fields come from AppUtils.addDeviceInfo, and record properties are copied key by key into
 * a fresh object. The event's customData is nested under "custom_properties". The inner try blocks
 * only log their failures, so the outer payload is still returned. Only a JSONException thrown
 * directly in the outer try clears the result to null. The event name is assigned after the build,
 * and only on success.
 */
package event.track;

import tracker.BaseTrackEvent;

import java.util.Iterator;

import app.tracking.core.EventPropertyBuilder;
import util.SdkUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;
import report.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkRecordEvent extends BaseTrackEvent {

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    JSONObject eventProperties = new JSONObject();

    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", -1);
      eventProperties.put("_event_name", "sesdk_record_log");
      AppUtils.addDeviceInfo(eventProperties);
      final JSONObject recordProperties = AppUtils.recordProperties(trackEvent);
      final JSONObject filterProperties = new JSONObject();
      try {
        // Copying key by key means a failure midway keeps the keys already copied, and
        // putProperties still receives that partial object.
        final Iterator<String> iterator = recordProperties.keys();
        while(iterator.hasNext()){
          String key = iterator.next();
          final Object value = recordProperties.get(key);
          filterProperties.put(key, value);
        }
      }catch (JSONException jsonException){
        appContext.getLogger().error(jsonException);
      }
      EventPropertyBuilder.putProperties(eventProperties, filterProperties);
      final JSONObject customProperties = new JSONObject();
      try{
        final JSONObject customData = trackEvent.customData;
        if (SdkUtils.hasContent(customData)) {
          SdkUtils.putAll(customProperties, customData);
        }
        // The value is always an object, empty when SdkUtils.hasContent rejects customData, so the
        // key is present unless putAll throws first.
        eventProperties.put("custom_properties", customProperties);
      }catch (Exception exception){
        appContext.getLogger().error(exception);
      }
    } catch (JSONException e) {
      appContext.getLogger().error(e);
      eventProperties = null;
    }
    if (eventProperties == null) {
      return null;
    }

    trackEvent.eventData = eventProperties;
    // The name is set only after a successful build, so a null return leaves the caller's
    // eventName untouched.
    trackEvent.eventName = "sesdk_record_log";
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventSDKRecord", trackEvent.eventData.toString());
    return trackEvent;
  }

  public SdkRecordEvent() {
    super(null);
  }
}
