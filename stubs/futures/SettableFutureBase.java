// Stand-in for Guava/Firebase AbstractFuture statics: NULL_VALUE, the atomic helper that sets a future's value
// once, and complete(future).
package futures;

import executors.ScheduledTaskFuture;

public final class SettableFutureBase {
    private SettableFutureBase() {}

    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    /**
     * Only wakes waiters; Guava also runs listeners here.
     */
    public static void complete(Object future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean compareAndSetValue(Object future, Object expected, Object value) {
            ScheduledTaskFuture f = (ScheduledTaskFuture) future;
            synchronized (f) {
                if (f.value != expected) return false;
                f.value = value;
                return true;
            }
        }
    }
}
