/*
 * Handles a payment outcome. The loading dialog is closed in either case. A non-null result then
 * refreshes the user and the product list and shows a result dialog; a null result shows a
 * verification-failed toast.
 */
package gold

import com.lxj.xpopup.core.PopupInfo
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import analytics.Analytics
import app.bitmaploader.ResourceUtils
import util.AppUtils
import app.user.refreshUser

class GoldPayResultCoroutine(val activity: GoldActivity) : suspend (PayResult?) -> Unit {

    override suspend fun invoke(result: PayResult?) {
        val dialog = activity.loadingDialog
        if (dialog.isShow) {
            val loadingDialog = activity.loadingDialog
            loadingDialog.dismiss()
        }

        if (result != null) {
            // The user is refreshed from the result itself before the product list is refreshed.
            activity.userViewModel.refreshUser(result)
            activity.payViewModel.refresh()
            val resultPopupInfo = PopupInfo()
            resultPopupInfo.q = true
            val paymentResultDialog = PayResultDialog(activity)
            paymentResultDialog.payResult = result
            // Recommendations come from activity.items, which GoldCallbackLambda action 2 fills.
            paymentResultDialog.recommendList = activity.items
            paymentResultDialog.popupInfo = resultPopupInfo
            // The dialog is shown before the show event is tracked; payLocation in that event
            // comes from activity.enterGoldFrom.
            paymentResultDialog.show()

            // 统计支付成功弹出次数
            Analytics.trackShow(activity,mapOf(Pair("paySuccessShow","showSuccess"), Pair("payLocation",activity.enterGoldFrom)),false)
        } else {
            AppUtils.showToast(ResourceUtils.getString(R.string.app_comic_payment_verification_failed))
        }
    }


}
