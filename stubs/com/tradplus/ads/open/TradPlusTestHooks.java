// Stand-in for the TradPlus SDK: the one switch that makes the ad stand-ins (TPReward) fail to load.
// Only a test calls setLoadFails; outside tests every ad loads.
package com.tradplus.ads.open;

public final class TradPlusTestHooks {
    private static volatile boolean loadFails;

    private TradPlusTestHooks() {}

    /** For tests only: true makes every ad load answer onAdFailed, false (the default) onAdLoaded. */
    public static void setLoadFails(boolean fail) {
        loadFails = fail;
    }

    public static boolean loadFails() {
        return loadFails;
    }
}
