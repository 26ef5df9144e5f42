package d0

import android.content.Intent
import android.net.Uri
import app.support.MultiTaskLambda
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.overseapo.rubmanga.R
import util.AppUtils

/**
 * Row taps of a list, by kind. Kind 13, the settings rows: account and binding opens the account
 * screen; clear cache asks first, then deletes the caches and shows the new size in the row;
 * manage subscriptions opens Google Play's subscription page for this app; language opens the
 * language screen; about us tells the app's
 * name and version.
 */
class ItemClickHandler(val kind: Int, val activity: SettingActivity, val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    /**
     * kind is not read here; rows are told apart by their title.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Matches on the displayed title, which follows the app language; a title matching none
        // falls to the else branch.
        when (holder.getModel<SettingButton>().title) {
            activity.getString(R.string.app_comic_account_and_binding) ->
                activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))

            activity.getString(R.string.app_comic_clear_cache) -> CenterTipDialog(activity).apply {
                title = activity.getString(R.string.app_comic_sure_clear_cache)
                // Runs only once confirmed; holder and adapter let kind 6 update this row's size.
                onConfirm = MultiTaskLambda(activity, holder, adapter, 6)
            }.show()

            activity.getString(R.string.app_comic_switch_language) ->
                activity.startActivity(Intent(activity, SwitchLanguageActivity::class.java))

            activity.getString(R.string.app_comic_managing_sub) -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.packageName)
                )
            )

            else -> {
                // Every unmatched title, not only about us, shows the name and version.
                val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                AppUtils.showToast(activity.getString(R.string.app_name) + " " + version)
            }
        }
    }
}
