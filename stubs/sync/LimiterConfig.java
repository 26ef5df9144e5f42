// Stand-in for kotlinx.coroutines' semaphore settings holder (value = the segment size).
package sync;

public final class LimiterConfig {
    private LimiterConfig() {}

    public static final int value = 16;
}
