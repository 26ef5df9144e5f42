// Stand-in for TradPlus's InterstitialAdListener (the TradPlus SDK is not had here): the interstitial ad's callbacks.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface InterstitialAdListener {
    void onAdLoaded(TPAdInfo adInfo);

    void onAdFailed(TPAdError error);

    void onAdClosed(TPAdInfo adInfo);
}
