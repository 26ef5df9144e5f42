/*
 * Handles the gold page's header buttons. The action number is fixed when the listener is built
 * and picks what a click does. Any number other than 0, 1 or 2 opens the VIP page with coinPage as
 * its source.
 */
package gold

import android.content.Intent
import android.view.View
import app.bitmaploader.ResourceUtils
import app.settings.ContactServiceHelper
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.overseapo.rubmanga.R

/**
 * The gold page's header buttons: 0 contact customer service, 1 help about coins, 2 the
 * first-charge offer again (when there is one), 3 the VIP page.
 */
class GoldViewClickListener(val activity: GoldActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> ContactServiceHelper.open(activity)
            1 -> CenterTipDialog(activity).apply {
                title = ResourceUtils.getString(R.string.app_comic_gold_help_title)
                subTitle = ResourceUtils.getString(R.string.app_comic_gold_help_content)
                closable = false
            }.show()
            // The sheet opens again only once an offer has arrived and been set on it, as
            // GoldFirstChargeCoroutine does. Without an offer the click does nothing.
            2 -> if (activity.firstChargeDialog.firstGoldRecharge != null) {
                activity.firstChargeDialog.show()
            }
            else -> activity.startActivity(Intent(activity, VipActivity::class.java).putExtra("from", "coinPage"))
        }
    }
}
