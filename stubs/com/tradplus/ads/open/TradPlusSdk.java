// Stand-in for TradPlus's TradPlusSdk (not had here): only its init listener type is used.
package com.tradplus.ads.open;

public final class TradPlusSdk {
    private TradPlusSdk() {}

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
