// Stand-in for the download task that f_2 kind 17 runs: sink, source, the lock and cancelled flag, progress
// and the status, progress and release callbacks.
package download;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask {
    public Object sink;
    public Object source;
    public final Object lock = new Object();
    public volatile boolean cancelled;
    public int progress;
    public final AtomicInteger failureCount = new AtomicInteger();
    public Listener listener;

    public DownloadTask(Object source, Object sink) {
        this.source = source;
        this.sink = sink;
    }

    public void finish() {}

    public void onStatus(int progress) {
        if (listener != null) listener.onStatus(progress);
    }

    public void onProgress(long downloaded, long total) {
        if (listener != null) listener.onProgress(downloaded, total);
    }

    public void release() {}

    public interface Listener {
        void onStatus(int progress);

        void onProgress(long downloaded, long total);
    }
}
