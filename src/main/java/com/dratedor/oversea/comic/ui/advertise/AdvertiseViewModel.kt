package com.dratedor.oversea.comic.ui.advertise

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advertise.loadAdConfig
import app.advertise.loadAdsPage
import app.advertise.saveAdList
import app.advertise.storeAdCount
import app.advertise.storeAdCountAndNotify
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Ads: the ad units the app shows, the watch-ad unlocks left (kept in AppData.adCount, which the
 * pay dialog's ad-unlock button reads) and unlocking a chapter by watching a rewarded ad.
 */
class AdvertiseViewModel(val advertiseRepository: AdvertiseRepository) : ViewModel() {

    // The ad units found by the last loadAd
    val _advertiseFlow = MutableSharedFlow<List<*>>(replay = 1)
    /**
     * replay = 1 hands a collector that starts after loadAd the latest list at once.
     */
    val advertiseFlow: SharedFlow<List<*>> = _advertiseFlow

    // true once a watched ad unlocked a chapter and the new count is stored
    val _isUpdateAdListDatabase = MutableSharedFlow<Boolean>()
    /**
     * No replay: a true emitted while nobody collects is dropped.
     */
    val isUpdateAdListDatabase: SharedFlow<Boolean> = _isUpdateAdListDatabase

    // The unlock ad did not load (or the unlock was refused), with the reason
    val _adLoadFailEvent = MutableSharedFlow<String>()
    /**
     * No replay either, so a failure told while nobody collects is lost.
     */
    val adLoadFailEvent: SharedFlow<String> = _adLoadFailEvent

    /**
     * Stores the unlocks left, then loads the ad units of this kind at this place. A failed request
     * leaves the stored count and gives an empty list.
     */
    fun loadAd(position: Int, type: String) {
        viewModelScope.launch {
            try {
                storeAdCount(loadAdConfig())
                saveAdList(loadAdsPage(type, position, 0))
            } catch (e: Exception) {
                saveAdList(emptyList<Any>())
            }
        }
    }

    /**
     * Plays a rewarded ad and, once it was watched to its end, unlocks the chapter; the count the
     * server answers replaces AppData.adCount. An ad that does not load, or a refused unlock, is
     * told on adLoadFailEvent.
     */
    fun unlockChapterByAd(activity: Activity, comicId: Int, chapterId: Int) {
        viewModelScope.launch {
            // A failed lookup is treated like an empty one, so both end in the "no ad unit" event.
            val unit = try {
                loadAdsPage(UNLOCK_AD_TYPE, UNLOCK_AD_POSITION, 0).firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (unit == null) {
                _adLoadFailEvent.emit("no ad unit")
                return@launch
            }
            // A new rewarded ad for each unlock, tied to this activity.
            val reward = TPReward(activity, unit.adId)
            reward.setAdListener(object : RewardAdListener {
                // Kept per listener, so every unlock attempt starts unrewarded.
                var rewarded = false

                override fun onAdLoaded(adInfo: TPAdInfo) {
                    // The ad is shown as soon as it has loaded.
                    reward.showAd(activity, unit.title)
                }

                override fun onAdFailed(error: TPAdError) {
                    // Listener callbacks are not suspend functions, so emitting needs a coroutine;
                    // viewModelScope ends it with the ViewModel.
                    viewModelScope.launch { _adLoadFailEvent.emit(error.errorMsg) }
                }

                override fun onAdReward(adInfo: TPAdInfo) {
                    rewarded = true
                }

                // An ad closed before its reward unlocks nothing
                override fun onAdClosed(adInfo: TPAdInfo) {
                    if (!rewarded) return
                    // The unlock request runs in viewModelScope because this callback cannot
                    // suspend.
                    viewModelScope.launch {
                        try {
                            storeAdCountAndNotify(advertiseRepository.unlockChapter(comicId, chapterId))
                        } catch (e: Exception) {
                            // A failure without a message is told as "".
                            _adLoadFailEvent.emit(e.message ?: "")
                        }
                    }
                }
            })
            // The listener is set before loading so the load's callbacks reach it.
            reward.loadAd()
        }
    }

    companion object {
        // The rewarded-video unit that unlocks chapters (ads/type/get-list type 2, position 1)
        const val UNLOCK_AD_TYPE = "2"
        const val UNLOCK_AD_POSITION = 1
    }
}
