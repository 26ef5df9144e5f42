// Stand-in for kotlinx.coroutines' Semaphore(permits, acquired) as Coil's decoder factory keeps it.
package sync;

import java.util.concurrent.Semaphore;

public class Limiter {
    public final Semaphore semaphore;

    public Limiter(int permits, int acquiredPermits) {
        // No range check here; kotlinx's Semaphore throws unless permits > 0 and acquired is
        // within 0..permits.
        this.semaphore = new Semaphore(permits - acquiredPermits);
    }
}
