/*
 * Collects the main screen's coupon dialog flow, opens the matching coupon dialog for each live
 * coupon and reports the display to Analytics. Null, expired or unknown-type emissions do nothing.
 */
package me

import be.AppData
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import analytics.Analytics
import rj.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SecondCouponFlowCollector(val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    collectFlow(activity.couponViewModel.couponDialogFlow){
        if (it != null && it.remainTime > 0) {
            when (it.type) {
                "1" -> {
                    // Type "1" builds a new CouponDialog on each emission, copying the popup info
                    // from the activity's existing couponDialog.
                    val couponPopupInfo = activity.couponDialog.popupInfo
                    val dialog = CouponDialog(activity)
                    with(dialog) {
                        popupInfo = couponPopupInfo
                        callback = CouponDialogListener(activity, 0)
                        show()
                    }
                    Analytics.referenceClick(activity, mapOf(Pair("firstCouponPageShow", "showSuccess"), Pair("firstCouponPageShowLocation", "homePage")), false)
                }
                "2" -> {
                    // The AppData flag lets the second dialog show only once, but the analytics
                    // event is still sent on every type "2" emission.
                    if(!AppData.isSecondCouponDialogShown) {
                        activity.couponSecondDialog.show()
                        AppData.isSecondCouponDialogShown = true
                    }
                    Analytics.referenceClick(activity, mapOf(Pair("secondCouponPageShow", "showSuccess")), false)
                }
            }
        }
    }
}
}
