package sdk.report;

import app.tracking.core.PrefsStore;
import com.facebook.appevents.EventManagerHolder;
import db.EventInfo;
import java.util.Collections;
import java.util.List;
import net.HttpCallback;

/**
 * Kind 0, a batch of stored events: sent ones are marked sent (2), a failed batch failed (3) and
 * goes again with the next upload. Kind 1, the first event after start, which was sent before it
 * was stored: if it fails it is stored as failed, to go with the next upload.
 */
public final class UploadCallback implements HttpCallback {
  private final int kind;
  private final EventReporter reporter;
  private final Object records;

  public UploadCallback(int kind, EventReporter reporter, Object records) {
    this.kind = kind;
    this.reporter = reporter;
    this.records = records;
  }

  @SuppressWarnings("unchecked")
  private List<EventInfo> list() {
    // Kind 1 holds one EventInfo and other kinds a List<EventInfo>. Any other type throws
    // ClassCastException here.
    return kind == 1 ? Collections.singletonList((EventInfo) records) : (List<EventInfo>) records;
  }

  @Override
  public void onSuccess(String body) {
    // A kind 1 event has no stored row to mark.
    if (kind != 1) {
      reporter.markResult(list());
    }
    for (EventInfo info : list()) {
      // A sent install event is recorded so later starts see the install as sent.
      if ("_appInstall".equals(info.trackEventName)) {
        PrefsStore.putBoolean("install_send", true);
        PrefsStore.putInt("install_state", 202);
      }
    }
  }

  @Override
  public void onFailure(String message) {
    if (kind == 1) {
      EventInfo info = (EventInfo) records;
      // Stored as failed (3) so the next batch query picks it up.
      info.state = 3;
      EventManagerHolder.dbManager.insertTrackEvent(info);
    }
    // Both kinds then go to the reporter's failure handling.
    EventReporter.handleFailure(reporter, list(), message);
  }
}
