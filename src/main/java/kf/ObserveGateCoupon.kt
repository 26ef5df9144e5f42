package kf

import be.AppData
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coupon asked for by the chapter gate: the pay dialog (VIP packages, coins, ad unlock) opens with it.
 */
class ObserveGateCoupon(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.couponViewModel.detailEvent.collect {
            // Opens only while a chapter waits to be bought and a user is signed in; otherwise the
            // coupon is dropped.
            if (activity.pendingBuyChapter == null || AppData.user == null) return@collect
            activity.payDialog.coupon = it
            activity.payDialog.show()
        }
    }
}
