/*
 * Builds the "_appInstall" payload with event type 1 and base properties, without merging
 * predefinedData. After a successful build it may also stamp a first activation time into stored
 * data. Once the JSON is attached as eventData, track checks the "first_activation_time" string
 * and the "is_track_appinstall" flag in PrefsStore. Only when the string is empty and the flag is
 * false does it set the flag, add "firstActivationTime" to the JSON cache read through
 * StorageFactory, and save the same value back to PrefsStore. A failed payload returns null before
 * any of this storage work.
 */
package event.track;

import tracker.BaseTrackEvent;

import android.text.TextUtils;

import app.tracking.core.EventPropertyBuilder;
import app.tracking.core.PrefsStore;
import storage.StorageFactory;
import common.PayloadUtils;
import holder.IdentifierHolder;
import runtime.CoreHolder;
import report.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  _appInstall
 *
 */
public final class AppInstallEvent extends BaseTrackEvent {
  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    final CoreHolder appContext = IdentifierHolder.core;
    trackEvent.eventName = "_appInstall";
    JSONObject eventProperties = new JSONObject();
    try {
      eventProperties.put("_type", "event");
      eventProperties.put("_ts", trackEvent.time);
      eventProperties.put("_event_id", trackEvent.uuid);
      eventProperties.put("_event_type", 1);
      PayloadUtils.addBaseInfo(eventProperties, trackEvent);
      eventProperties.put("_event_name", "_appInstall");
      final JSONObject baseProperties = EventPropertyBuilder.buildBaseProperties(trackEvent);
      EventPropertyBuilder.putProperties(eventProperties, baseProperties);
      EventPropertyBuilder.addCustomProperties(eventProperties, trackEvent);
    } catch (JSONException e) {
      AppUtils.reportError(20001, e.toString(), trackEvent,
          "TorleLiaSDK.TrackerEventAppInstall", "composeProperties()", 0
      );
      // 异常捕获
      appContext.getLogger().error(e);
      eventProperties = null;
    }
    if (eventProperties == null) {
      return null;
    }
    trackEvent.eventData = eventProperties;
    // 如果本地没有安装时间记录   需要将安装事件覆盖
    final boolean isTrackAppinstall = PrefsStore.getBoolean("is_track_appinstall", false);
    // true 说明触发了安装事件
    if (TextUtils.isEmpty(PrefsStore.getString("first_activation_time")) && !isTrackAppinstall) {
      // The flag is set before the cache is read, so this block runs at most once while the flag
      // stays true. If the cache is empty or not valid JSON, first_activation_time stays empty.
      PrefsStore.putBoolean("is_track_appinstall", true);
      String trackCache = StorageFactory.create(appContext.context).read();
      if(!TextUtils.isEmpty(trackCache)){
        try {
          JSONObject jsonCache = new JSONObject(trackCache);
          // The event time is stored as a decimal string, for example time 1234 becomes "1234",
          // both here and in PrefsStore below.
          jsonCache.put("firstActivationTime", String.valueOf(trackEvent.time));
          // The parsed cache is written back whole with one added key, so its earlier keys are
          // kept.
          StorageFactory.create(appContext.context).write(jsonCache.toString());
          PrefsStore.putString("first_activation_time", String.valueOf(trackEvent.time));
        } catch (JSONException e) {
          // A parse or put failure is only logged, and the TrackEvent is still returned normally
          // below.
          appContext.getLogger().error(e);
        }
      }
    }

    EventPropertyBuilder.resetFirstTimeFlag(trackEvent);
    // 测试环境 打印事件的信息
    appContext.getLogger().debug("TorleLiaSDK.TrackerEventAppInstall", trackEvent.eventData.toString());
    return trackEvent;
  }

  public AppInstallEvent() {
    super(null);
  }
}
