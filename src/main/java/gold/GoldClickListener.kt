/*
 * Click handler for GoldActivity: action 0 opens VipActivity with the extra from=coinPage, and
 * every other action closes the activity.
 */
package gold

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity

/**
 * GoldActivity 的点击监听
 * 主要用于关闭和vip
 *
 */
class GoldClickListener(val activity: GoldActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                GoldActivity.REQUEST_CODE
                Intent(activity, VipActivity::class.java).apply {
                    // apply adds the extra and returns the same intent, which let then passes to
                    // startActivity.
                    putExtra("from","coinPage")
                }.let {
                    activity.startActivity(it)
                }
            }
            else -> {
                GoldActivity.REQUEST_CODE
                activity.finish()
            }
        }

    }

}
