/*
 * Collects the main screen's coupon flow and shows or hides the two coupon floating views to match
 * each emission.
 */
package me

import com.dratedor.oversea.comic.ui.home.MainActivity
import pc.FloatManager
import rj.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CouponFlowCollector(val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    collectFlow(activity.couponViewModel.couponFlow){
        // Only a non-null coupon with remainTime above zero is shown: type "1" counts down on the
        // first float and type "2" on the second. Any other type changes nothing.
        if (it != null && it.remainTime > 0) {
            when (it.type) {
                "1" -> {
                    activity.couponFloatView.startCountdown(it.remainTime)
                    FloatManager.get(activity.couponFloatView.tag).show(activity.couponFloatView.layout)
                }
                "2" -> {
                    activity.couponSecondFloatView.startCountdown(it.remainTime)
                    FloatManager.get(activity.couponSecondFloatView.tag).show(activity.couponSecondFloatView.layout)
                }
            }
        } else {
            // A null coupon, or one with remainTime of zero or less, dismisses both floats
            // whichever was showing.
            FloatManager.get(activity.couponFloatView.tag).dismiss()
            FloatManager.get(activity.couponSecondFloatView.tag).dismiss()
        }
    }
}
}
