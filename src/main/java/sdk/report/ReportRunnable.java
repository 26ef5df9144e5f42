package sdk.report;

import com.facebook.appevents.EventManagerHolder;
import com.torlelia.db.EventDbManager;
import db.EventInfo;
import java.util.ArrayList;
import state.IdentifierHolder;

/**
 * One upload of stored events: sent rows are cleared first, then the waiting and failed rows (or
 * only the install rows) go to the reporter, at most 100, the most important first. trigger says
 * who asked (1 start/end/install or the timer, 2 the batch size), for the log.
 */
public final class ReportRunnable implements Runnable {
  private final EventReporter reporter;
  private final boolean installOnly;
  private final int trigger;

  public ReportRunnable(EventReporter reporter, boolean installOnly, int trigger) {
    this.reporter = reporter;
    this.installOnly = installOnly;
    this.trigger = trigger;
  }

  @Override
  public void run() {
    // Runs on a reporter thread and reads the database manager on each run.
    EventDbManager dbManager = EventManagerHolder.dbManager;
    // Sent rows are cleared before the query, so they are not picked up again.
    dbManager.trimTrackEvents();
    // installOnly picks only the install rows. Otherwise the waiting and failed rows are taken.
    ArrayList<EventInfo> batch =
        installOnly ? dbManager.queryAppInstallEvents() : dbManager.queryTrackEventsByState();
    IdentifierHolder.sdk.logger().debug("TorleLiaSDK.ReportRunnable",
        "trigger " + trigger + ": " + batch.size() + " events");
    // An empty batch makes no request.
    if (!batch.isEmpty()) {
      reporter.uploadRecords(batch);
    }
  }
}
