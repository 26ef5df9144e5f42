package app.task

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.overseapo.rubmanga.R
import pc.FloatManager

/**
 * A float over owner's screen (an icon with a line of text under it), at the bottom end of the
 * screen, bottomMargin dp above the bottom. tag names it in FloatManager; each holder has its own.
 */
open class FloatHolder(val owner: AppCompatActivity, @DrawableRes icon: Int, bottomMargin: Int) {
    /**
     * identityHashCode keeps the tags of two holders of the same class apart, so FloatManager
     * treats them as separate floats.
     */
    val tag: String = javaClass.simpleName + "@" + System.identityHashCode(this)
    /**
     * Inflated with no parent, so the XML root's layout params are dropped and the ones set in
     * init are used.
     */
    val layout: View = LayoutInflater.from(owner).inflate(R.layout.layout_float_view, null, false)
    val iconView: ImageView = layout.findViewById(R.id.iv_float_icon)
    val textView: TextView = layout.findViewById(R.id.tv_float_text)
    val closeView: View = layout.findViewById(R.id.iv_float_close)

    init {
        val density = owner.resources.displayMetrics.density
        iconView.setImageResource(icon)
        // The text line stays hidden until a subclass fills it, as the coupon countdown does.
        textView.visibility = View.GONE
        layout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        ).apply {
            // dp to px. For example, 240 dp at density 2.75 gives 660 px, and toInt truncates any
            // fraction.
            this.bottomMargin = (bottomMargin * density).toInt()
            marginEnd = (12 * density).toInt()
        }
    }

    /**
     * Open so VipFloatHolder can refuse to show.
     */
    open fun show() = FloatManager.get(tag).show(layout)

    fun hide() = FloatManager.get(tag).dismiss()
}
