package app.task

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R

/**
 * The main screen's VIP float, with a close button. Once closed (confirmed), or while the
 * subscription float has its place (subscriptionShowing), it is not shown again.
 */
class VipFloatHolder(owner: AppCompatActivity) : FloatHolder(owner, R.mipmap.icon_vip_benefit_first_look, 240) {
    var subscriptionShowing = false
    var confirmed = false

    init {
        closeView.visibility = View.VISIBLE
        // Kind 20 is the close tap, apart from a tap on the float itself.
        closeView.setOnClickListener(DebouncedClickListener(20, this))
    }

    override fun show() {
        // Either flag only blocks later show calls. A float already on screen stays until hide.
        if (confirmed || subscriptionShowing) return
        super.show()
    }

    fun close() = hide()
}
