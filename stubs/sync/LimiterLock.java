// Stand-in for the semaphore a decode step holds while it runs.
package sync;

public class LimiterLock {
}
