// Stand-in for Firebase Crashlytics' ReportQueue sender: sendReport(report, source), the on-demand counter,
// the rate per minute and the back-off base and exponent. Nothing is sent here: the source gets the report.
package reports;

import com.google.android.gms.tasks.TaskCompletionSource;
import crash.ReportData;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportSender {
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();
    public double ratePerMinute = 1.0;
    public double base = 2.0;
    public int failures = 0;

    public Number backoffExponent() {
        return failures;
    }

    @SuppressWarnings("unchecked")
    public void sendReport(ReportData report, TaskCompletionSource<?> source) {
        ((TaskCompletionSource<Object>) source).setResult(report);
    }

    public static class OnDemandCounter {
        public final AtomicInteger droppedCount = new AtomicInteger();
    }
}
