// Stand-in for the TorleLia SDK's event queue holder: queue.add(event), queue.flush().
package tracker;

import java.util.ArrayList;
import java.util.List;

public final class EventQueueHolder {
    private EventQueueHolder() {}

    public static final Queue queue = new Queue();

    public static final class Queue {
        public final List<Object> pending = new ArrayList<>();
        public final List<Object> flushed = new ArrayList<>();

        public synchronized void add(Object event) {
            pending.add(event);
        }

        public synchronized void flush() {
            flushed.addAll(pending);
            pending.clear();
        }
    }
}
