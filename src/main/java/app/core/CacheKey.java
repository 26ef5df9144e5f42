/*
 * Holds a mode and a Limiter built from the given limit, yet acts as a constant in hashing: every
 * CacheKey equals every other, and all of them share one hash code.
 */
package app.core;

import sync.Limiter;
import sync.LimiterConfig;

public final class CacheKey {
    public final Limiter limiter;
    public final int mode;

    public CacheKey(int limit, int mode) {
        this.mode = mode;
        // touches LimiterConfig before the limiter is built
        int value = LimiterConfig.value;
        this.limiter = new Limiter(limit, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // For example, new CacheKey(5, 1) equals new CacheKey(9, 2), so a hash map keyed on
        // CacheKey holds at most one entry.
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
