/*
 * Packs many small deferred jobs into one Runnable: the action code given at construction picks a
 * branch in run. Each branch casts the untyped target to the type it expects, so a code paired
 * with the wrong target throws ClassCastException when run. Click listeners use it for dialog work
 * such as tracking a click, calling a callback or opening the VIP screen. Other codes update ad
 * views, time out a resource load or poll video progress. Codes 14 and 13 work as a pair: 14 posts
 * a wrapper of itself to the main thread, where 13 then runs.
 */
package app.dialog.handlers

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.dratedor.oversea.comic.view.dialog.CouponGoldDialog
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog
import com.dratedor.oversea.comic.view.dialog.ReleaseVerConDialog
import com.dratedor.oversea.comic.view.dialog.SubscribeDialog
import com.dratedor.oversea.comic.view.dialog.SubscribeExpiredDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import com.tp.adx.sdk.InnerBannerMgr
import com.tp.adx.sdk.common.InnerImageLoader
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import com.tradplus.ads.base.event.TPPushCenter
import com.tradplus.ads.pushcenter.utils.RequestUtils
import com.tradplus.crosspro.manager.resource.CPLoader
import com.tradplus.crosspro.network.base.CPErrorCode
import com.tradplus.crosspro.ui.LoadingHolder
import com.tradplus.crosspro.ui.PlayerView
import innerui.InnerActivityHolder
import innerui.InnerImpressionHolder
import innerui.InnerPageLoadCallback
import org.json.JSONObject
import analytics.Analytics
import adview.CountdownHolder
import adview.MraidWebView

// Runs the deferred action selected by [action] on [target].
class DialogDeferredAction(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The click is tracked before the callback, so it is recorded even if the callback
                // throws.
                val dialog = target as CouponDialog
                Analytics.track(dialog.context, mapOf("firstCouponPageClick" to "getClick"), false)
                dialog.callback?.invoke()
            }
            1 -> {
                val dialog = target as CouponGoldDialog
            }
            2 -> {
                val dialog = target as CouponSecondDialog
                dialog.callback?.invoke()
                Analytics.track(dialog.context, mapOf("secondCouponPageClick" to "getClick"), false)
            }
            3 -> {
                val dialog = target as ExitRetentionDialog
                // This finishes the activity that the exit-retention dialog holds, not just the
                // dialog.
                dialog.activity.finish()
            }
            4 -> {
                val dialog = target as GoldFirstChargeDialog
                Analytics.track(dialog.context, mapOf("specialKoinWindowClick" to "payClick"), false)
                // The recharge item is handed to onPayCallback only when one is set.
                dialog.onPayCallback?.invoke(dialog.firstGoldRecharge)
            }
            5 -> {
                val dialog = target as ReleaseVerConDialog
                Analytics.track(dialog.context, mapOf("relievePageClick" to "more"), false)
            }
            6 -> {
                val dialog = target as SubscribeDialog
                // This is the only tracking call in this class whose last argument is true; every
                // other one passes false.
                Analytics.track(dialog.context, mapOf("subPopPageClick" to "affirm"), true)
                // The dialog's own context starts the VIP screen, and the from extra names the
                // entry point.
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java).apply {
                    putExtra("from", "SubscribeExpiredDialog")
                })
            }
            7 -> {
                val dialog = target as SubscribeExpiredDialog
                Analytics.track(dialog.context, mapOf("subExpirePageClick" to "affirm"), false)
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java).apply {
                    putExtra("from", "subExpirePage")
                })
            }
            8 -> {
                val dialog = target as TaskRewardDialog
                dialog.callback?.invoke()
            }
            9 -> {
                val data = target as InnerActivityHolder
                val view = data.activity

                // All three conditions must hold: the page has loaded, an image URL exists, and
                // the conduct view is still GONE. While the view is visible, running this again
                // does nothing.
                if (view.loaded && !TextUtils.isEmpty(view.imageUrl) && view.conductView.visibility == View.GONE) {
                    view.conductView.visibility = View.VISIBLE

                    val conductView = view.conductView
                    val url = view.imageUrl
                    // The page-load callback wraps this runnable and is attached before the image
                    // load starts.
                    conductView.conductListener = InnerPageLoadCallback(this)
                    InnerImageLoader.getInstance().loadImage(conductView.imageView, url);
                }
            }
            10 -> {
                val data = target as InnerBannerMgr
                // Only banners whose view is a MraidWebView get the bridge setup; any other banner
                // view is left untouched.
                if (data.bannerView is MraidWebView) {
                    val metrics = data.container.resources.displayMetrics
                    // Sizes go to the page as comma-joined pixel values; for example, a 1080 by
                    // 2400 screen gives "1080,2400".
                    val screenSize = "${metrics.widthPixels},${metrics.heightPixels}"

                    // One two-slot array is reused for every getLocationOnScreen call, so each
                    // string must be built before the next call overwrites the array.
                    val viewArray = IntArray(2)
                    val horizontalLine = data.container.rootView
                    horizontalLine.getLocationOnScreen(viewArray)
                    // The max size is the root view's screen position plus its size; for example,
                    // a root at 0,0 that is 1080 by 2340 gives "0,0,1080,2340".
                    val maxSize = "${viewArray[0]},${viewArray[1]},${horizontalLine.width},${horizontalLine.height}"

                    data.container.getLocationOnScreen(viewArray)
                    // The default position is the container's, while the current position below is
                    // the banner view's own.
                    val default = "${viewArray[0]},${viewArray[1]},${data.container.width},${data.container.height}"

                    data.bannerView.getLocationOnScreen(viewArray)
                    val currentViewArray = "${viewArray[0]},${viewArray[1]},${data.bannerView.width},${data.bannerView.height}"

                    val webView = data.bannerView as MraidWebView
                    // The script calls run in a fixed order. First come capabilities, placement
                    // type, the ready event and viewability. Then the state is set to expanded
                    // while sizes and positions are pushed. Finally the state goes back to default
                    // before the last ready notice.
                    webView.loadJs("mraidbridge.setSupports(false,false,false,false,false)")
                    InnerLog.i("handlePageLoad viewable: " + webView.isViewable)
                    // Viewability is read again here and passed into the script as the literal
                    // true or false.
                    val isViewable = webView.isViewable
                    webView.loadJs("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")")
                    webView.loadJs("mraidbridge.fireReadyEvent()")
                    webView.loadJs("mraidbridge.setIsViewable(" + isViewable + ")")
                    webView.loadJs("mraidbridge.setState(" + JSONObject.quote("expanded") + ")")
                    webView.loadJs("mraidbridge.setScreenSize(" + screenSize + ");mraidbridge.setMaxSize(" + maxSize
                            + ");mraidbridge.setCurrentPosition(" + currentViewArray
                            + ");mraidbridge.setDefaultPosition(" + default + ")")
                    webView.loadJs("mraidbridge.notifySizeChangeEvent(" + currentViewArray + ")")
                    webView.loadJs("mraidbridge.setState(" + JSONObject.quote("default") + ")")
                    webView.loadJs("mraidbridge.notifyReadyEvent();")
                }
            }
            11 -> {
                val data = target as InnerImpressionHolder
                // The log only reports the valid count; it is computed again for the check below.
                Log.i("InnerSDK", "valid count  = "+InnerImpressionUtils.getValidCount(data.activity.impressionData))
                val view = data.activity
                // The close and skip buttons appear only once the impression count reaches the
                // valid count. For example, 3 impressions against a valid count of 3 show them,
                // but 2 do not.
                if (view.impressionCount >= InnerImpressionUtils.getValidCount(view.impressionData)) {
                    view.closeButton.visibility = View.VISIBLE
                    view.skipButton.visibility = View.VISIBLE
                }
            }
            12 -> {
                val holder = target as CountdownHolder
                // The label shows the seconds left with an s suffix, so 5 becomes "5s". At 0 it
                // reads "0s", and the countdown is stopped instead of started again.
                holder.view.timerText.text = "${holder.view.remainingSeconds}s"
                if (holder.view.remainingSeconds > 0) holder.view.start() else holder.view.stop()
            }
            13 -> {
                // Here the target is the code-14 action itself, so its own target must be an
                // InnerSecondEndCardView.
                val data = target as DialogDeferredAction
                val view = data.target as InnerSecondEndCardView
                view.endCardContainer.visibility = View.VISIBLE
            }

            14 -> {
                // This runnable becomes the target of a new code-13 action handed to the main
                // thread, so the end card container is shown there whichever thread ran code 14.
                InnerTaskManager.getInstance().runOnMainThread(DialogDeferredAction(this, 13))
            }
            15 -> {
                val cpLoader = target as CPLoader
                // The timeout acts only if no load callback has fired yet; otherwise it does
                // nothing.
                if (!cpLoader.mHasCallback.get()) {
                    // Each pending load-end record is marked with error code "3", given its
                    // elapsed time since creation as a string, and saved as a cross event.
                    for (i in 0 until cpLoader.loadEndRequestList.size) {
                        cpLoader.loadEndRequestList[i].error_code = "3"
                        val load_time: Long = RequestUtils.getInstance().countRuntime(cpLoader.loadEndRequestList[i].createTime)
                        cpLoader.loadEndRequestList[i].load_time = "" + load_time
                        TPPushCenter.getInstance().saveCrossEvent(cpLoader.loadEndRequestList[i])
                    }
                    // The failure is reported once, after all records are saved, with code "201"
                    // and a timeout message.
                    cpLoader.notifyFailed(
                        CPErrorCode.get(
                            "201", "Load timeout!"
                        )
                    )
                }
            }
            16 -> {
                val holder = target as LoadingHolder
                holder.loadingView.hideLoading()
            }
            else -> {
                // This default branch treats the target as a PlayerView and loops as long as mFlag
                // stays true. It blocks whichever thread runs it until that flag turns false.
                val playerView = target as PlayerView
                while (playerView.mFlag) {
                    // While the video is playing and not completed, the current position in
                    // milliseconds is sent as the message code to the main handler, and then the
                    // loop sleeps 200 ms. For example, at 12.4 s of playback the message code is
                    // 12400.
                    if (!playerView.mIsVideoPlayCompletion && playerView.mMediaPlayer != null && playerView.mMediaPlayer.isPlaying) {
                        if (playerView.mMainHandler != null) {
                            playerView.mMainHandler.sendEmptyMessage(playerView.mMediaPlayer.currentPosition)
                            try {
                                Thread.sleep(200)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
