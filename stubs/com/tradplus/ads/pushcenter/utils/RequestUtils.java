// Stand-in for TradPlus's RequestUtils (not had here): countRuntime = milliseconds since a start time.
package com.tradplus.ads.pushcenter.utils;

public final class RequestUtils {
    private static final RequestUtils INSTANCE = new RequestUtils();

    private RequestUtils() {}

    public static RequestUtils getInstance() {
        return INSTANCE;
    }

    public long countRuntime(long startTime) {
        return System.currentTimeMillis() - startTime;
    }
}
