// Stand-in for TradPlus's rewarded video ad (TPReward; the TradPlus SDK is not had here): a load answers
// onAdLoaded, or onAdFailed while TradPlusTestHooks says loads fail; a shown ad "plays" at once and
// answers onAdReward then onAdClosed. Every callback comes on the main thread, after the call returns.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusTestHooks;

public class TPReward {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdListener listener;
    private boolean ready;

    public TPReward(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = TradPlusTestHooks.loadFails();
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onAdFailed(new TPAdError(3, "No fill"));
            } else {
                ready = true;
                listener.onAdLoaded(new TPAdInfo(adUnitId));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays a loaded ad to its end: the reward, then the close. Does nothing before a load succeeded. */
    public void showAd(Activity activity, String sceneId) {
        // The activity and scene id are ignored here; unlike TradPlus, no ad screen opens and no
        // video plays.
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            TPAdInfo info = new TPAdInfo(adUnitId);
            listener.onAdReward(info);
            listener.onAdClosed(info);
        });
    }
}
