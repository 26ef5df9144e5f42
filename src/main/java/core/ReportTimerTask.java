package core;

import java.util.Timer;
import java.util.TimerTask;

/** Uploads what is waiting every 30 seconds on the timer it is given. */
public final class ReportTimerTask extends TimerTask {
  static final long PERIOD_MS = 30_000L;

  public ReportTimerTask(Timer timer) {
    // The constructor schedules itself; the first upload also waits a full 30 s.
    timer.schedule(this, PERIOD_MS, PERIOD_MS);
  }

  @Override
  public void run() {
    EventDispatcher.instance.sendReportEvents();
  }
}
