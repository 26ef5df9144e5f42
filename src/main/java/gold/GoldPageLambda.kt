/*
 * Two-argument callback for GoldActivity whose action picks facebook login success, a coin row
 * click, or adapter setup for any other action. Setup registers the gold item layout and sends
 * each item root click to a new action-1 instance, which receives the row's view holder. Logged-in
 * clicks start a purchase directly; logged-out clicks show a confirm dialog first.
 */
package gold

import android.util.Log
import app.catalog.ComicItemBinder
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.PopupInfo
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import be.AppData
import analytics.Analytics
import app.functional.MultiLambda
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.bitmaploader.ResourceUtils

class GoldPageLambda(val activity: GoldActivity, val action: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?)      {
        when(action) {
            //facebook登录成功的回调
            0 -> {
                val userInfo = p1 as JSONObject
                val token = p2 as String

                Log.i("Permen_Comic","facebook onLoginSuccess: userInfo = $userInfo")

                GoldActivity.REQUEST_CODE
                val userViewModel = activity.userViewModel
                // Only the token is passed on; userInfo is used just for the log line.
                userViewModel.facebookLogin(token)
            }
            //点击金币的回调
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val data = holder.getModel<ProductDetail>()

                if (AppData.user == null) {
                    //未登录状态，先准备登录框
                    val loginPopupInfo = PopupInfo()
                    loginPopupInfo.q = true
                    val loginDialog = LoginDialog(activity)
                    // The login dialog is built here but not shown; it is handed to the confirm
                    // handler.
                    loginDialog.popupInfo = loginPopupInfo
                    //询问是否登录
                    val tipPopupInfo = PopupInfo()
                    tipPopupInfo.q = true
                    tipPopupInfo.b = false
                    tipPopupInfo.a = false
                    val centerTipDialog = CenterTipDialog(activity)
                    centerTipDialog.title = ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_title)
                    centerTipDialog.subTitle =ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_sub_title)
                    centerTipDialog.confirmText =ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_confirm)
                    centerTipDialog.cancelText = ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_cancel)
                    centerTipDialog.cancelable = false
                    // 登录
                    centerTipDialog.onConfirm = MultiLambda(12, loginDialog, activity)
                    // 游客登录
                    centerTipDialog.onCancel = MultiLambda(13, activity, data)
                    // Both handlers are assigned before show. The cancel handler gets the clicked
                    // product, and the confirm handler gets the login dialog.
                    centerTipDialog.popupInfo = tipPopupInfo
                    centerTipDialog.show()
                } else {
                    activity.productId = data.id
                    // A null price becomes an empty extraText. productId is set first, the same
                    // order GoldCallbackLambda uses for a first recharge.
                    activity.extraText = data.price ?: ""
                    (activity.payViewModel.startPurchase())
                }

                // Tracked on every click, logged in or not, after the dialog is shown or the
                // purchase starts; a null price yields the key coin_null.
                Analytics.trackClick(activity,mapOf(Pair("coin_${data.price}","clickCoin")))
            }
            //布局适配的回调
            else -> {
                val bindingAdapter = p1 as BindingAdapter
                bindingAdapter.addType<ProductDetail>(R.layout.item_gold)
                bindingAdapter.onBind(ComicItemBinder.goldItem)
                // The click handler is a new instance with action 1, which routes row taps to the
                // branch above.
                bindingAdapter.onClick(R.id.item_gold_root, block = GoldPageLambda(activity, 1))
            }
        }
    }
}
