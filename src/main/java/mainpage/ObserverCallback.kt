package mainpage

import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import app.bitmaploader.ResourceUtils
import be.AppData
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldGetDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldTipDialog
import com.dratedor.oversea.comic.view.dialog.ReleaseVerConDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch
import me.nextDayGoldDialogFlagTask
import util.AppUtils

/**
 * The main screen's callbacks, by kind:
 * 0, back: offers the comic the server picks from those read in this session (ExitRetentionDialog);
 * without an answer the screen closes.
 * 1 / 2, Google sign-in: the account's id token signs in; a failure is shown.
 * 3, tokenState: with a signed-in user, the subscription state, the task list (task centre on) and
 * the channel's recommended comics (an install from a channel) are loaded; the next-day gold the
 * server gives is shown and the user loaded again, or else, once, the tip that it comes tomorrow.
 * 4, AppData.isReading: once reading stops, the user (gold, VIP) is loaded again.
 * 5, payResult: a purchase the start handed to the server loads the user again.
 * 6, waitingAreaState: a user without the wait-free area loses its tab.
 * 7, couponState: coupons on, so they are fetched.
 * 8, launchState: a bound invitation code; the tip offers to start the app again.
 */
class ObserverCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.lifecycleScope.launch {
                // The ids read this session go as one comma-joined string, e.g. "12,34". A null
                // answer means no comic is offered, so the screen closes.
                val retention = activity.mainViewModel.exitRetention(AppData.exitedComicIds.joinToString(","))
                if (retention == null) activity.finish() else ExitRetentionDialog(activity, retention).show()
            }

            1 -> activity.userViewModel.googleLogin((value as GoogleSignInAccount).idToken ?: "")

            2 -> {
                Analytics.trackLoginClick(activity, mapOf("GoogleLogin" to "fail"))
                // The toast is the failed-login text, then ": " and the failure.
                AppUtils.showToast(ResourceUtils.getString(R.string.app_comic_google_login_failed) + ": " + value)
            }

            3 -> {
                // A null tokenState means no signed-in user, so nothing is loaded.
                if (value == null) return
                activity.userViewModel.refreshSubscribeInfo()
                if (AppData.config?.taskCenterSwitch == 1) activity.taskCenterViewModel.getTaskList()
                // The version prompt and the gold check run in separate coroutines, so neither
                // waits on the other.
                activity.lifecycleScope.launch {
                    val releaseVersion = activity.mainViewModel.releaseVersion()
                    if (releaseVersion != null && releaseVersion.list.isNotEmpty()) {
                        ReleaseVerConDialog(activity, releaseVersion).show()
                    }
                }
                activity.lifecycleScope.launch {
                    // A missing answer counts as 0 gold.
                    val gold = activity.mainViewModel.nextDayGold()?.gold ?: 0
                    if (gold > 0) {
                        NextDayGoldGetDialog(activity).apply { goldAmount = gold }.show()
                        activity.userViewModel.loadUserInfo()
                    } else if (!AppData.isShowNextDayGoldDialog) {
                        NextDayGoldTipDialog(activity).show()
                        nextDayGoldDialogFlagTask()
                    }
                }
            }

            // Only false, reading stopped, reloads; null does not. Without a token there is no
            // user to load.
            4 -> if (value == false && AppData.token != null) activity.userViewModel.loadUserInfo()

            5 -> if (value != null) activity.userViewModel.loadUserInfo()

            // Any value but 1, null included, removes the tab.
            6 -> if (value != 1) activity.binding.bottomNav.menu.removeItem(R.id.nav_wait_free_ic)

            // Only true fetches; false and null do nothing.
            7 -> if (value == true) activity.couponViewModel.refreshCoupons(false)

            8 -> if (value == true) InvitationCodeTipDialog(activity).show()
        }
    }
}
