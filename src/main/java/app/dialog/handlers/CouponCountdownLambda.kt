/*
 * Drives the VIP coupon countdown label in the pay dialog from an Interval timer, which calls
 * invoke with itself and a seconds count.
 */
package app.dialog.handlers

import android.view.View
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.view.dialog.PayDialog
import kotlin.jvm.internal.Lambda
import app.bitmaploader.ResourceUtils
import com.drake.interval.Interval

// Mode 0 updates the countdown on each tick; any other mode handles the finish.
class CouponCountdownLambda(
    private val dialog: PayDialog,
    private val mode: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        onTick(p1 as Interval, (p2 as Number).toLong())
    }

    fun onTick(scope: Interval, seconds: Long) {
        when (mode) {
            0 -> {
                // Splits the seconds into fields: 3725 gives 1, 2 and 5, which show as "01: 02:
                // 05" inside the coupon countdown string.
                val hours = seconds / 3600
                val mins = (seconds % 3600) / 60
                val secs = seconds % 60
                dialog.binding.tvVipCouponCountdown.text = java.lang.String.format(
                    ResourceUtils.getString(R.string.app_comic_coupon_countdown),
                    java.lang.String.format("%02d: %02d: %02d", hours, mins, secs)
                )
            }

            else -> {
                // When the countdown finishes, the label is hidden first and the expiry callback
                // runs after it; the callback is skipped when null.
                dialog.binding.tvVipCouponCountdown.visibility = View.GONE
                dialog.onCouponExpiredCallback?.invoke()
            }
        }
    }
}
