package core;

import android.content.Context;
import android.text.TextUtils;
import app.tracking.core.PrefsStore;
import com.facebook.appevents.EventManagerHolder;
import com.torlelia.db.EventDbManager;
import db.EventDbHelper;
import event.track.EventType;
import event.track.TrackEvent;
import java.util.UUID;
import org.json.JSONObject;
import sdk.SdkHolder;
import sdk.TrackerHolder;
import sdk.report.AttributionService;
import sdk.report.SettingsService;

/**
 * The TorleLia analytics SDK's entry: the app starts it once (App.onCreate) and then tracks its
 * custom events through it. The start-up that restores the session and queues the install and
 * start events is androidx.activity.f_2 kind 28.
 */
public final class TorleLiaSdk {
  private TorleLiaSdk() {}

  /** Told the result of init: 0 when the SDK started, 1 without a context or app key. */
  public interface InitCallback {
    void onInitResult(int code);
  }

  /**
   * synchronized, so two concurrent calls cannot both build the SDK.
   */
  public static synchronized void init(Context context, String appKey, InitCallback callback) {
    // A later call reports success and changes nothing, even with a different app key.
    if (isInitialized()) {
      callback.onInitResult(0);
      return;
    }
    if (context == null || TextUtils.isEmpty(appKey)) {
      callback.onInitResult(1);
      return;
    }
    // The application context is kept, so no activity is held for the SDK's lifetime.
    Context app = context.getApplicationContext();
    PrefsStore.instance = new PrefsStore(app);
    SdkContext sdkContext = new SdkContext();
    sdkContext.context = app;
    sdkContext.appKey = appKey;
    sdkContext.sessionId = UUID.randomUUID().toString();
    EventManagerHolder.dbManager = new EventDbManager(new EventDbHelper(app));
    // isInitialized reads only state.IdentifierHolder.sdk, which is set last of the four holders.
    holder.IdentifierHolder.core = sdkContext;
    TrackerHolder.tracker = sdkContext;
    SdkHolder.state = sdkContext;
    state.IdentifierHolder.sdk = sdkContext;
    // Settings and attribution go over the network on the event thread, not the caller's.
    EventDispatcher.instance.executor.execute(() -> {
      new SettingsService().requestSettings();
      // asked until the server has answered once
      if (TextUtils.isEmpty(PrefsStore.getString("attribution"))) {
        new AttributionService().requestAttribution();
      }
    });
    // Reports 0 before the settings request has run.
    callback.onInitResult(0);
  }

  public static boolean isInitialized() {
    return state.IdentifierHolder.sdk != null;
  }

  /** A custom event: its name and properties go into the payload's custom_properties. */
  public static void track(String eventName, JSONObject properties) {
    // Events tracked before init are dropped, not queued.
    if (!isInitialized()) {
      return;
    }
    EventDispatcher.instance.sendInsertEvents(
        new TrackEvent(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, eventName, null, properties));
  }
}
