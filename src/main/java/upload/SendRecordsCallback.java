/*
 * Ties one upload attempt to the batch it carried. The record list and retry count are fixed at
 * construction, so whichever reply arrives acts on exactly that batch, and a failure passes the
 * count on unchanged for scheduleRetry to weigh.
 */
package upload;

import db.EventInfo;
import java.util.List;
import net.HttpCallback;
import sdk.report.EventReporter;

/** Record logs sent: they are deleted; not sent: the send is retried (EventReporter.scheduleRetry). */
public final class SendRecordsCallback implements HttpCallback {
  private final EventReporter reporter;
  private final List<EventInfo> records;
  private final int retryCount;

  public SendRecordsCallback(EventReporter reporter, List<EventInfo> records, int retryCount) {
    this.reporter = reporter;
    this.records = records;
    this.retryCount = retryCount;
  }

  @Override
  public void onSuccess(String body) {
    reporter.deleteRecords(records);
  }

  @Override
  public void onFailure(String message) {
    EventReporter.scheduleRetry(reporter, records, retryCount);
  }
}
