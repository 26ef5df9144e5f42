/*
 * Runs once to build the reader's two coupon floats and the chapter-gate pay dialog. Each dialog
 * callback is a ReadDialogAction whose kind number picks its job, so the numbers set here must
 * match the cases in ReadDialogAction.
 */
package kf

import app.task.CouponFloatView
import app.task.SecondCouponFloatView
import com.dratedor.oversea.comic.view.dialog.PayDialog
import com.lxj.xpopup.XPopup
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Makes the coupon floats and the pay dialog of the chapter gate.
 */
class ObserveFloat(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.couponFloatView = CouponFloatView(activity)
        activity.couponSecondFloatView = SecondCouponFloatView(activity)
        val dialog = PayDialog(activity).apply {
            sourcePage = "readPage"
            sourceId = activity.mComicId ?: ""
            onGoVipCallback = ReadDialogAction(activity, 0)
            onVipPayCallback = ReadDialogAction(activity, 1)
            onCoinPayCallback = ReadDialogAction(activity, 2)
            onAdUnlockCallback = ReadDialogAction(activity, 3)
            onAutoBuyCallback = ReadDialogAction(activity, 6)
            onDismissCallback = ReadDialogAction(activity, 7)
        }
        // asCustom hands back the same PayDialog, now set up as an XPopup popup, so the cast holds
        // and the stored dialog is the one XPopup shows.
        activity.payDialog = XPopup.Builder(activity).asCustom(dialog) as PayDialog
    }
}
