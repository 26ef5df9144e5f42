package core;

import com.facebook.appevents.EventManagerHolder;
import db.EventInfo;
import event.track.EventType;
import event.track.TrackEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import report.EventReporterHolder;
import sdk.report.EventReporter;
import state.IdentifierHolder;
import sdk.report.ReportRunnable;

/**
 * The SDK's event thread: a tracked event gets its payload from its type's builder and is stored
 * (SDK record logs in se_record_log, everything else in se_track_event); uploads are handed to the
 * reporter's executor.
 */
public final class EventDispatcher {
  public static final EventDispatcher instance = new EventDispatcher();

  /**
   * One thread, so events are built and stored in the order they were queued.
   */
  public final ExecutorService executor =
      Executors.newSingleThreadExecutor(r -> new Thread(r, "TorleLiaSDK.EventDispatcher"));

  public void sendInsertEvents(TrackEvent event) {
    executor.execute(() -> insert(event));
  }

  /** Uploads the waiting events now (start, end and install ask for this). */
  public void sendReportEvents() {
    EventReporter reporter = EventReporterHolder.instance;
    // The upload runs on the reporter's executor, not on this thread.
    reporter.executor.submit(new ReportRunnable(reporter, false, 1));
  }

  private void insert(TrackEvent event) {
    try {
      TrackEvent built = event.eventType.create().track(event);
      // A builder may return null to drop the event; nothing is stored then.
      if (built == null) {
        return;
      }
      EventInfo info = new EventInfo();
      info.eventData = built.eventData.toString();
      info.eventId = built.uuid;
      info.ts = built.time;
      // ts is the event's own time; tms is when it was stored.
      info.tms = System.currentTimeMillis();
      info.state = 0;
      info.trackEventName = built.eventName;
      info.importanceLevel = importanceOf(built.eventName);
      if (built.eventType == EventType.TRACK_EVENT_TYPE_SDK_RECORD) {
        EventManagerHolder.dbManager.insertRecordLog(info);
      } else {
        EventManagerHolder.dbManager.insertTrackEvent(info);
      }
    } catch (Exception e) {
      // Any failure is only logged, so one bad event does not stop the thread or later events.
      IdentifierHolder.sdk.logger().error(e);
    }
  }

  // Lower uploads first: the install, then the start and end of sessions, then everything else.
  static int importanceOf(String eventName) {
    if ("_appInstall".equals(eventName)) {
      return 0;
    }
    if ("_appStart".equals(eventName) || "_appEnd".equals(eventName)) {
      return 1;
    }
    return 2;
  }
}
