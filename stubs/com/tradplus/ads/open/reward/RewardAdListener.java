// Stand-in for TradPlus's RewardAdListener (the TradPlus SDK is not had here): the rewarded ad's callbacks.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface RewardAdListener {
    void onAdLoaded(TPAdInfo adInfo);

    void onAdFailed(TPAdError error);

    void onAdReward(TPAdInfo adInfo);

    void onAdClosed(TPAdInfo adInfo);
}
