/*
 * Collects failed chapter purchases. A refusal with the not-enough-gold code asks the coupon view
 * model for the user's coupon. Any other failure, including errors that are not ApiException,
 * shows its message as a toast, or an empty one when it has none.
 */
package kf

import com.dratedor.oversea.comic.api.ApiException
import util.AppUtils
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Buying a chapter with coins was refused: without enough coins (1001) the pay dialog is offered.
 */
class ObserveBuyFailure(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.payViewModel.buyChapterF.collect {
            if ((it as? ApiException)?.code == NOT_ENOUGH_GOLD) {
                activity.couponViewModel.getCoupon(true)
            } else {
                AppUtils.showToast(it.message ?: "")
            }
        }
    }

    companion object {
        const val NOT_ENOUGH_GOLD = 1001
    }
}
