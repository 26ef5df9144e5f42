/*
 * Carries one event through production and consumption: its type, name, times, id, JSON inputs and
 * the built eventData. The constructors stamp wall-clock and boot-relative time and a random UUID,
 * and set logCount from EventConfig. The BaseTrackEvent classes in this package later read
 * predefinedData and customData and write eventData. duration is never set by any constructor and
 * stays 0 until assigned.
 */
package event.track;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.UUID;

import util.SdkUtils;
import config.EventConfig;

import org.json.JSONObject;

/**
 * 统一数据模型，用于存储生产和消费过程中的中间信息
 *
 */
public final class TrackEvent implements Serializable {
  // 事件的类型
  public EventType eventType;
  // 事件的名称
  public String eventName;
  // 事件的属性 追踪事件的属性
  public JSONObject eventData;
  // 自定义事件的属性
  public JSONObject customData;
  // 事件的时间
  public long time;
  // 事件发生时开机后运行时间
  public long elapsedRealtime;
  // 事件发生时的时长
  public long duration;

  // 事件的uuid
  public String uuid;
  // predefinedData 预设属性
  public JSONObject predefinedData;
  // 事件的日志计数
  public int logCount;

  /**
   * Leaves every field at its Java default, null or 0, so the caller must fill time, uuid and the
   * rest.
   */
  public TrackEvent() {}

  /**
   * EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT 特殊构造方法
   */
  public TrackEvent(int i) {
    // The int argument is not read; this constructor always produces an application-quit event
    // with an empty name and no data.
    eventType = EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT;
    eventName = "";
    eventData = null;
    customData = null;
    time = System.currentTimeMillis();
    // SystemClock.elapsedRealtime counts from boot, so it is unaffected by changes to the wall
    // clock that time comes from.
    elapsedRealtime = SystemClock.elapsedRealtime();
    uuid = UUID.randomUUID().toString();
    predefinedData = null;
    logCount =
            !SdkUtils.isNotEmpty(eventName) ? EventConfig.instance.getFlag(eventType) : 0;
  }
  // 自动追踪事件 自定义事件
  public TrackEvent(
      EventType eventType,
      String eventName,
      JSONObject predefinedData,
      JSONObject customData) {
    this.eventType = eventType;
    this.eventName = eventName;
    this.eventData = null;
    this.customData = customData;
    this.time = System.currentTimeMillis();
    this.elapsedRealtime = SystemClock.elapsedRealtime();
    this.uuid = UUID.randomUUID().toString();
    this.predefinedData = predefinedData;
    // && binds tighter than ||, so logCount is 0 when the name is non-empty and either the type is
    // CUSTOM_EVENT with the name "sdkRCRequestCost" or the type is SDK_RECORD. Every other case
    // takes EventConfig.instance.getFlag(eventType). For example, CUSTOM_EVENT named
    // "sdkRCRequestCost" gives 0, while CUSTOM_EVENT named "buy" takes the flag.
    logCount =
        !(SdkUtils.isNotEmpty(eventName) && eventType == EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT && eventName.equals("sdkRCRequestCost")
              || SdkUtils.isNotEmpty(eventName) && eventType == EventType.TRACK_EVENT_TYPE_SDK_RECORD)
            ? EventConfig.instance.getFlag(eventType)
            : 0;
  }

  @Override
  public String toString() {
    // userSetType, deleteCount, from, sessionId, userSetProperties and checkId print the constants
    // null or 0; only the other entries reflect fields.
    return "{"
        + "trackEventType="
        + eventType
        + ", customEventName='"
        + eventName
        + '\''
        + ", trackTime="
        + time
        + ", elapsedRealtime="
        + elapsedRealtime
        + ", duration="
        + duration
        + ", uuid='"
        + uuid
        + '\''
        + ", userSetType='"
        + null
        + '\''
        + ", deleteCount="
        + 0
        + ", logCount="
        + logCount
        + ", from="
        + 0
        + ", sessionId='"
        + null
        + '\''
        + ", trackEventData="
        + eventData
        + ", customData="
        + customData
        + ", predefinedData="
        + predefinedData
        + ", userSetProperties="
        + null
        + ", checkId='"
        + null
        + '\''
        + '}';
  }
}
