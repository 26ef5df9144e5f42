package app.task

import androidx.appcompat.app.AppCompatActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R

/**
 * The main screen's subscription float; it takes the VIP float's place while shown.
 */
class SubscriptionFloatHolder(owner: AppCompatActivity) : FloatHolder(owner, R.mipmap.icon_vip_benefit_update, 240) {
    init {
        // Kind 22. It takes the VIP float's 240 dp spot, so the two would overlap if both showed.
        layout.setOnClickListener(DebouncedClickListener(22, this))
    }
}
