package kf

import com.dratedor.oversea.comic.model.AdDetail
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.facebook.appevents.UserState
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.interstitial.TPInterstitial
import be.AppData
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda

/**
 * The reader's two-argument callbacks; kind 0 is a Facebook sign-in's success (user info, token),
 * kind 2 a tick of the screen-ad timer (the timer, its count).
 */
class ReadActivityBiCallback(
    private val activity: ReadActivity,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Any kind other than 0 and 2 does nothing.
        when (kind) {
            // Only the token (second argument) is sent on; anything other than a String throws
            // here.
            0 -> activity.userViewModel.facebookLogin(p2 as String)

            2 -> {
                // A screen ad in turn, while the reader is on screen and the user has not become VIP
                if (UserState.isVip() || AppData.screenAds.isEmpty() ||
                    !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) return
                val count = (p2 as Number).toInt()
                // The tick count picks the units in turn: with 3 units, ticks 0, 1, 2, 3 use units
                // 0, 1, 2, 0. An entry that is not an AdDetail skips this tick.
                val unit = AppData.screenAds[count % AppData.screenAds.size] as? AdDetail ?: return
                val ad = TPInterstitial(activity, unit.adId)
                ad.setAdListener(object : InterstitialAdListener {
                    override fun onAdLoaded(adInfo: TPAdInfo) {
                        // Shown as soon as it loads; a failed load simply skips this tick.
                        ad.showAd(activity, unit.title)
                    }

                    override fun onAdFailed(error: TPAdError) {}

                    override fun onAdClosed(adInfo: TPAdInfo) {}
                })
                ad.loadAd()
            }
        }
    }
}
