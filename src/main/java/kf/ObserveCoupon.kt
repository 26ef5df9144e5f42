package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The user's coupon (on every return to the reader): its countdown float.
 */
class ObserveCoupon(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.couponViewModel.loadEvent.collect {
            // Each emitted coupon goes straight to the float; nothing is filtered here.
            activity.updateCouponFloat(it)
        }
    }
}
