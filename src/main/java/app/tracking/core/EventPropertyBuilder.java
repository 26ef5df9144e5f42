/*
 * Assembles the JSON payload of a tracking event from the shared tracker context, device info and
 * values kept in PrefsStore. buildBaseProperties returns the fixed device, app, locale,
 * experiment-group, duration and first-time keys. addCustomProperties and addBasicCustomProperties
 * attach a custom_properties object holding stored user properties, preset properties, per-event
 * data and ad-id limit states. The remaining helpers copy keys between objects, and
 * resetFirstTimeFlag turns an event name's stored first-time flag off.
 */
package app.tracking.core;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.room.w_2;

import device.AppUtils;

import engine.EngineContext;
import engine.PresetRegistry;
import engine.PrivacyConfig;

import event.track.EventType;
import event.track.TrackEvent;

import util.SdkUtils;

import java.util.Iterator;
import java.util.Locale;

import model.AdIdState;
import model.PresetEvent;

import net.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.TrackerHolder;

public abstract class EventPropertyBuilder {
    /**
     * Event types whose first-day flag comes from the tracker's first-day window instead of a
     * stored flag; buildBaseProperties checks membership.
     */
    public static final StringList trackedEventTypes = new StringList(1, 0);
    /**
     * The only keys that mergeProperties takes from the override object when paymentOnly is set.
     */
    public static final StringList paymentKeys = new StringList(2, 0);

    /**
     * Builds a new object for one event. A JSONException stops filling keys, but the partly filled
     * object is still returned, so callers may get fewer keys rather than null.
     */
    public static JSONObject buildBaseProperties(TrackEvent trackEvent) {
        EngineContext tracker = TrackerHolder.tracker;
        Context context = tracker.context;
        JSONObject properties = new JSONObject();
        try {
            properties.put("_language", Locale.getDefault().getLanguage());
            properties.put("_locale", DeviceInfo.getLocale());
            properties.put("_time_zone", DeviceInfo.getTimeZone());
            properties.put("_log_count", trackEvent.logCount);
            properties.put("_manufacturer", PrefsStore.getString("manufacturer"));
            properties.put("_platform", 1);
            properties.put("_os_version", PrefsStore.getString("os_version"));
            properties.put("_screen_height", DeviceInfo.getScreenHeight(context));
            properties.put("_screen_width", DeviceInfo.getScreenWidth(context));
            // Density stays 0.0 when there is no context, so the _density key is still written.
            float density = 0.0f;
            if (context != null) {
                density = context.getResources().getDisplayMetrics().density;
            }
            properties.put("_density", density);
            properties.put("_device_model", PrefsStore.getString("device_modle"));
            // 2 marks a tablet and 1 any other device.
            properties.put("_device_type", DeviceInfo.isTablet(context) ? 2 : 1);
            properties.put("_network_type", NetworkUtils.getNetworkType(context));
            properties.put("_app_version", DeviceInfo.getVersionName(context));
            properties.put("_app_version_code", String.valueOf(DeviceInfo.getVersionCode(context)));
            properties.put("_package_name", DeviceInfo.getPackageName(context));
            properties.put("_app_name", DeviceInfo.getAppName(context));
            tracker.settings();
            String realChannel = null;
            // realChannel is null at this point, so the channel always comes from
            // DeviceInfo.getChannel.
            String channelData = TextUtils.isEmpty(realChannel) ? DeviceInfo.getChannel(context) : null;
            properties.put("_channel", channelData);
            properties.put("_lib", 1);
            properties.put("_lib_version", "1.2.7.6");
            if (SdkUtils.isNotNull(null)) {
                throw null;
            }
            String combId = PrefsStore.getCachedString("combination_id");
            if (!TextUtils.isEmpty(combId)) {
                properties.put("_combination_id", combId);
            }
            // The stored lists are comma-separated strings. For example "a,b" becomes ["a","b"],
            // and an empty value adds no key.
            String gid = PrefsStore.getCachedString("group_id_list");
            if (!TextUtils.isEmpty(gid)) {
                JSONArray array = JsonArrayUtil.splitToJsonArray(gid);
                if (SdkUtils.isNotNull(array)) {
                    properties.put("_group_id_list", array);
                }
            }
            String egid = PrefsStore.getCachedString("experiments_group_id_list");
            if (!TextUtils.isEmpty(egid)) {
                JSONArray array2 = JsonArrayUtil.splitToJsonArray(egid);
                if (SdkUtils.isNotNull(array2)) {
                    properties.put("_experiment_group_id_list", array2);
                }
            }
            EventType eventType = trackEvent.eventType;
            long duration = -1;
            // Timer events measure from the event's own elapsedRealtime stamp to now: a stamp of
            // 5000 and now at 8000 gives a _duration of 3000. App-quit events carry a precomputed
            // duration, and other types get no _duration key.
            if (eventType == EventType.TRACK_EVENT_TYPE_TIMER_EVENT) {
                duration = SystemClock.elapsedRealtime() - trackEvent.elapsedRealtime;
                properties.put("_duration", duration);
            } else if (eventType == EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT) {
                duration = trackEvent.duration;
                properties.put("_duration", duration);
            }
            // markAllFirst forces both flags to true whatever is stored.
            if (tracker.privacy.markAllFirst) {
                properties.put("_is_first_time", true);
                properties.put("_is_first_day", true);
            } else if (!trackedEventTypes.contains(eventType)) {
                // Untracked types read a flag keyed by the event name, which defaults to true
                // until resetFirstTimeFlag stores false, plus one shared is_frist_day flag.
                boolean isFirst = PrefsStore.getBoolean(trackEvent.eventName, true);
                properties.put("_is_first_time", isFirst);
                boolean firstDay = PrefsStore.getBoolean("is_frist_day", true);
                properties.put("_is_first_day", firstDay);
            } else {
                String firstActivationTime = PrefsStore.getString("first_activation_time");
                boolean isFirstTime = false;
                // An install counts as first time only while no first_activation_time is stored.
                // The other tracked types use the flag keyed by event name.
                if (eventType == EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL) {
                    if (TextUtils.isEmpty(firstActivationTime)) {
                        isFirstTime = true;
                    }
                } else {
                    isFirstTime = PrefsStore.getBoolean(trackEvent.eventName, true);
                }
                properties.put("_is_first_time", isFirstTime);
                long dayStart = tracker.firstDayWindow().start;
                long dayEnd = tracker.firstDayWindow().end;
                // Both window bounds are inclusive. With start 1000 and end 2000, an event at time
                // 2000 still counts as first day.
                boolean currentFirst = trackEvent.time >= dayStart && trackEvent.time <= dayEnd;
                properties.put("_is_first_day", currentFirst);
            }
            if (SdkUtils.isNotNull(null)) {
                throw null;
            }
            properties.put("_isGDPRArea", tracker.privacy.isGdprArea);
            if (SdkUtils.isNotNull(null)) {
                String personalization = null;
                properties.put("_ad_personalization_enabled", personalization);
            }
            if (SdkUtils.isNotNull(null)) {
                String userData = null;
                properties.put("_ad_user_data_enabled", userData);
            }
            properties.put("_coppa_enabled", false);
            properties.put("_kidsapp_enabled", false);
            return properties;
        } catch (JSONException e) {
            tracker.logger().error(e);
            return properties;
        }
    }

    /**
     * Builds custom_properties in order. First come the stored user properties from
     * se_user_property, then preset properties for the start, end or install event, copied over
     * same-named keys. Then the event's customData is merged in, and outside the GDPR area the ad
     * limit states are added. Any exception is logged and leaves properties without
     * custom_properties.
     */
    public static void addCustomProperties(JSONObject properties, TrackEvent trackEvent) {
        EngineContext tracker = TrackerHolder.tracker;
        JSONObject result = new JSONObject();
        try {
            String customJsonStr = PrefsStore.getCachedString("se_user_property");
            // An empty stored string yields an empty object. Malformed stored JSON throws and
            // drops the whole custom_properties key for this event.
            JSONObject customJson = TextUtils.isEmpty(customJsonStr) ? new JSONObject() : new JSONObject(customJsonStr);
            Iterator<String> keys = customJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = customJson.get(key);
                result.put(key, value);
            }
            // Ordinals 1, 2 and 3 pick the AppStart, AppEnd and AppInstall presets, and other
            // ordinals add none. Reordering the EventType constants therefore changes which events
            // get which preset.
            int ordinal = trackEvent.eventType.ordinal();
            boolean notLimited = true;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        w_2 interceptor = PresetRegistry.properties;
                        PresetEvent eventName = PresetEvent.AppInstall;
                        JSONObject data = interceptor.d(eventName);
                        copyProperties(data, result);
                    }
                } else {
                    w_2 interceptor2 = PresetRegistry.properties;
                    PresetEvent eventName2 = PresetEvent.AppEnd;
                    JSONObject data2 = interceptor2.d(eventName2);
                    copyProperties(data2, result);
                }
            } else {
                w_2 interceptor3 = PresetRegistry.properties;
                PresetEvent eventName3 = PresetEvent.AppStart;
                JSONObject data3 = interceptor3.d(eventName3);
                copyProperties(data3, result);
            }
            JSONObject customData = trackEvent.customData;
            if (SdkUtils.isNotNull(customData)) {
                SdkUtils.mergeJson(result, customData);
            }
            AdIdState adIdState = tracker.adIdState();
            PrivacyConfig privacy = tracker.privacy;
            if (!privacy.isGdprArea) {
                String gaid = adIdState.gaidLimitState;
                if (SdkUtils.isNotEmpty(gaid) && SdkUtils.isNotNull(gaid)) {
                    result.put("gaidLimitTorleLiaState", gaid);
                }
                if (AppUtils.supportsOaid()) {
                    String oaid = adIdState.oaidLimitState;
                    if (SdkUtils.isNotEmpty(oaid)) {
                        result.put("oaidLimitTorleLiaState", oaid);
                    }
                }
                Boolean tracking = null;
                try {
                    // getInt without a default throws when the setting is absent, and so does a
                    // null context. The catch then leaves tracking null, and no
                    // amazonIdLimitTorleLiaState is written. A nonzero setting sets notLimited
                    // false and maps to "open", while zero maps to "close".
                    if (Settings.Secure.getInt(tracker.context.getContentResolver(), "limit_ad_tracking") != 0) {
                        notLimited = false;
                    }
                    tracking = Boolean.valueOf(notLimited);
                } catch (Exception e) {
                    tracker.logger().error(e);
                }
                if (SdkUtils.isNotNull(tracking)) {
                    result.put("amazonIdLimitTorleLiaState", tracking.booleanValue() ? "close" : "open");
                }
            }
            properties.put("custom_properties", result);
        } catch (Exception e2) {
            tracker.logger().error(e2);
        }
    }

    /**
     * Variant that handles only the GAID limit state and, where OAID is supported, the OAID limit
     * state, both only outside the GDPR area. It writes custom_properties even when that object
     * ends up empty.
     */
    public static void addBasicCustomProperties(JSONObject properties) {
        EngineContext tracker = TrackerHolder.tracker;
        JSONObject result = new JSONObject();
        try {
            if (!SdkUtils.isNotNull(null)) {
                AdIdState adIdState = tracker.adIdState();
                String gaid = adIdState.gaidLimitState;
                PrivacyConfig privacy = tracker.privacy;
                if (!privacy.isGdprArea) {
                    if (SdkUtils.isNotEmpty(gaid)) {
                        result.put("gaidLimitTorleLiaState", gaid);
                    }
                    if (AppUtils.supportsOaid()) {
                        String oaid = adIdState.oaidLimitState;
                        if (SdkUtils.isNotEmpty(oaid)) {
                            result.put("oaidLimitTorleLiaState", oaid);
                        }
                    }
                }
                properties.put("custom_properties", result);
                return;
            }
            throw null;
        } catch (JSONException e) {
            tracker.logger().error(e);
        }
    }

    /**
     * The flag is only written while it is still true, so repeat calls cause no further preference
     * writes.
     */
    public static void resetFirstTimeFlag(TrackEvent trackEvent) {
        boolean isFirst = PrefsStore.getBoolean(trackEvent.eventName, true);
        if (isFirst) {
            PrefsStore.putBoolean(trackEvent.eventName, false);
        }
    }

    /**
     * Returns a new object holding every key of base, with the keys of override put on top. With
     * paymentOnly set, only _pay_amount and _currency_type are taken from override: base {a:1} and
     * override {a:2,_pay_amount:5} give {a:1,_pay_amount:5}. override may be null, but a null base
     * throws, because only JSONException is caught.
     */
    public static JSONObject mergeProperties(JSONObject base, JSONObject override, boolean paymentOnly) {
        JSONObject result = new JSONObject();
        try {
            Iterator<String> keys = base.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = base.get(key);
                result.put(key, value);
            }
            if (override != null) {
                Iterator<String> keys2 = override.keys();
                while (keys2.hasNext()) {
                    String key2 = keys2.next();
                    Object value2 = override.get(key2);
                    // noFilter ends false, which keeps the key, when filtering is off or the key
                    // is a payment key.
                    boolean noFilter = true;
                    if (!paymentOnly || paymentKeys.contains(key2)) {
                        noFilter = false;
                    }
                    if (!noFilter) {
                        result.put(key2, value2);
                    }
                }
            }
        } catch (JSONException e) {
            TrackerHolder.tracker.logger().error(e);
        }
        return result;
    }

    /**
     * Copies into target in place and overwrites same-named keys; a null source is ignored.
     */
    public static void copyProperties(JSONObject source, JSONObject target) {
        if (source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                target.put(key, value);
            }
        } catch (JSONException e) {
            TrackerHolder.tracker.logger().error(e);
        }
    }

    /**
     * Stores a copy of the top-level keys under source's "properties" key and replaces any earlier
     * value there. Adding or removing keys on properties afterwards does not affect source.
     */
    public static void putProperties(JSONObject source, JSONObject properties) {
        JSONObject copy = new JSONObject();
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = properties.get(key);
                copy.put(key, value);
            }
            source.put("properties", copy);
        } catch (JSONException e) {
            TrackerHolder.tracker.logger().error(e);
        }
    }
}
