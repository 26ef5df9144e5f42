/*
 * Makes daemon threads that do not keep the process alive, numbered by a counter shared across
 * this factory.
 */
package sdk.report;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the upload threads of a reporter after its mode. */
public final class ReporterThreadFactory implements ThreadFactory {
  private final int mode;
  private final AtomicInteger count = new AtomicInteger();

  public ReporterThreadFactory(EventReporter reporter, int mode) {
    this.mode = mode;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    // Mode 1's third thread is named TorleLiaSDK.Reporter1-3; incrementAndGet starts at 1.
    Thread thread = new Thread(runnable, "TorleLiaSDK.Reporter" + mode + "-" + count.incrementAndGet());
    thread.setDaemon(true);
    return thread;
  }
}
