// Stand-in for TradPlus's TPAdInfo (the TradPlus SDK is not had here): which ad unit a callback is about.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public final String tpAdUnitId;

    public TPAdInfo(String tpAdUnitId) {
        this.tpAdUnitId = tpAdUnitId;
    }
}
