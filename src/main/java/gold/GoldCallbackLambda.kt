/*
 * Routes one callback argument to one of six GoldActivity handlers chosen by action: Google
 * sign-in success or failure, saving the recommendation list, buying a first recharge, redrawing
 * the gold balance, and paying for a cashier item. Each branch casts the argument to its own type,
 * so pairing an action with the wrong argument throws ClassCastException.
 */
package gold

import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import be.AppData
import kotlin.jvm.internal.Lambda
import app.bitmaploader.ResourceUtils
import util.AppUtils

class GoldCallbackLambda(val activity: GoldActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?)       {
        when(action) {
            0 -> {
                val account = p1 as GoogleSignInAccount
                Log.i("Permen_Comic","Google Login , email = ${account.email}")
                GoldActivity.REQUEST_CODE
                // A missing ID token is passed on as an empty string; the login call is not
                // skipped.
                activity.userViewModel.googleLogin(account.idToken?:"")
            }
            1 -> {
                val error = p1 as String?
                Log.e("Permen_Comic","Google Login Failed: Error = $error")
                AppUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":" + error)
            }
            2 -> {
                p1 as List<Nothing>
                // GoldPayResultCoroutine later hands this stored list to the result dialog as its
                // recommendations.
                activity.items = p1
            }
            3 -> {
                val recharge = p1 as FirstGoldRecharge?
                if (recharge != null) {
                    activity.productId = recharge.id
                    activity.extraText = recharge.price
                    activity.payViewModel.startPurchase()
                }
            }
            4 -> {
                // The argument is cast but never read; the balance comes from AppData.user, or
                // from the unlogged string when there is no user.
                p1 as User?
                activity.binding.balanceText.text = (
                    String.format(
                        activity.getString(R.string.app_comic_my_gold_balance),
                        AppData.user?.score ?: ResourceUtils.getString(R.string.app_comic_unlogin)
                    )
                    )
            }
            else -> {
                val item = p1 as CashierDeskItem
                activity.cashierItem = item
                GoldActivity.startPayment(activity)
            }
        }

    }
}
