/*
 * Builds the JSON payload for the "_abtesting_shunt" event and attaches it to the TrackEvent it is
 * given. track renames the event and writes the header keys with event type 2. It then lets
 * PayloadUtils add shared fields, and adds the base properties merged with the event's
 * predefinedData, then the custom properties. A JSONException is reported with code 20001, logged,
 * and turns the result into null. On success, resetFirstTimeFlag runs and the same TrackEvent
 * instance is returned.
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

public final class AbtestShuntEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    // The caller's name is always overwritten, so this class sends only this one name.
    trackEvent.eventName = "_abtesting_shunt";
    JSONObject eventObject = new JSONObject();
    try {
      eventObject.put("_type", "event");
      eventObject.put("_ts", trackEvent.time);
      eventObject.put("_event_id", trackEvent.uuid);
      eventObject.put("_event_type", 2);
      PayloadUtils.addBaseInfo(eventObject, trackEvent);
      // This line comes after addBaseInfo, and JSONObject.put replaces an existing key, so this
      // fixed name wins over any "_event_name" that call may have put.
      eventObject.put("_event_name", "_abtesting_shunt");

      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      final JSONObject jsonObject = EventPropertyBuilder.mergeProperties(baseProperties, trackEvent.predefinedData, false);
      EventPropertyBuilder.putProperties(eventObject, jsonObject);
      EventPropertyBuilder.addCustomProperties(eventObject, trackEvent);
    } catch (JSONException e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAbtestShunt", "composeProperties()", 0
      );
      appContext.getLogger().error(e);
      eventObject = null;
    }
    if(eventObject == null){
      return null;
    }
    trackEvent.eventData = eventObject;
    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAbtestShunt", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AbtestShuntEvent() {
    super(null);
  }
}
