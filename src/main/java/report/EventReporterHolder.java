package report;

import sdk.report.EventReporter;

/**
 * The reporter of tracked events (mode 0, table se_track_event). sdk.report.ReporterHolder keeps
 * the record-log reporter (mode 1, se_record_log), which marks and deletes in the other table.
 */
public final class EventReporterHolder {
  private EventReporterHolder() {}

  /**
   * One reporter shared by all callers, made when the class is first used.
   */
  public static final EventReporter instance = new EventReporter();
}
