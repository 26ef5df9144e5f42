// Stand-in for the TorleLia SDK's install-event report timer; the events themselves go through the queue.
package tracker;

import java.util.Timer;

public class InstallReporter {
    public final Timer timer;

    public InstallReporter(Timer timer) {
        this.timer = timer;
    }
}
