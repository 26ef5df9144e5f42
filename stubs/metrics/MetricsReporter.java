// Stand-in for AppLog's metrics reporter: reportFiltered(monitor, count, appId, code) and
// reportException(monitor, error) record the metric on the monitor when there is one.
package metrics;

import applog.LogEngine;

public final class MetricsReporter {
    private MetricsReporter() {}

    public static void reportFiltered(LogEngine.Monitor monitor, long count, String appId, int code) {
        if (monitor != null) monitor.record(code);
    }

    public static void reportException(LogEngine.Monitor monitor, Throwable error) {
        if (monitor != null) monitor.record(error);
    }
}
