// Stand-in for TradPlus's interstitial ad (TPInterstitial; the TradPlus SDK is not had here): a load answers
// onAdLoaded, or onAdFailed while TradPlusTestHooks says loads fail; a shown ad "plays" at once and answers
// onAdClosed. Every callback comes on the main thread, after the call returns.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusTestHooks;

public class TPInterstitial {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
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

    /** Shows a loaded ad, which closes at once. Does nothing before a load succeeded. */
    public void showAd(Activity activity, String sceneId) {
        // The activity and scene id are ignored here; unlike TradPlus, no ad screen opens.
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed(new TPAdInfo(adUnitId));
            }
        });
    }
}
