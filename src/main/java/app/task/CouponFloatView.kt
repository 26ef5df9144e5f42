package app.task

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.interval.Interval
import com.overseapo.rubmanga.R
import java.util.concurrent.TimeUnit

/**
 * The first coupon's float, counting down the time the coupon has left (hh:mm:ss) and hiding itself
 * when it runs out.
 */
open class CouponFloatView(owner: AppCompatActivity) : FloatHolder(owner, R.mipmap.icon_gold_regular, 160) {
    private var countdown: Interval? = null

    fun startCountdown(remainSeconds: Long) {
        // A second start first stops the running countdown, so two timers never write the text.
        countdown?.cancel()
        textView.visibility = View.VISIBLE
        // Counts down from remainSeconds to 0, once a second, and is tied to owner's lifecycle.
        // For example, 3725 shows 01:02:05.
        countdown = Interval(0L, 1L, TimeUnit.SECONDS, remainSeconds, 0L)
            .subscribe { seconds ->
                textView.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            }
            .finish { hide() }
            .life(owner)
            .start()
    }
}
