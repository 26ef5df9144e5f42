// Stand-in for a background worker runnable target (f_2's default kind): buffer, process().
package common;

import java.util.ArrayList;
import java.util.List;

public class BackgroundWorker {
    public static final List<Runnable> buffer = new ArrayList<>();

    public void process() {
        List<Runnable> pending;
        synchronized (buffer) {
            pending = new ArrayList<>(buffer);
            buffer.clear();
        }
        for (Runnable runnable : pending) runnable.run();
    }
}
