package me

import android.content.Intent
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity

/**
 * The main screen's coupon dialog callbacks. Kind 0: the first coupon was taken, so the VIP page
 * it is spent on opens.
 */
class CouponDialogListener(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds other than 0 do nothing.
            0 -> activity.startActivity(Intent(activity, VipActivity::class.java).putExtra("from", "firstCouponPage"))
        }
    }
}
