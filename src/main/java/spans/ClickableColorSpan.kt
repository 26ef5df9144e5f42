package spans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span: the text in [color] (e.g. "#4EA3FC") without underline; a tap runs [onClick].
 */
class ClickableColorSpan(private val color: String, private val onClick: (View) -> Any?) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Parsed on every draw. A string Color.parseColor cannot read throws
        // IllegalArgumentException.
        ds.color = Color.parseColor(color)
        ds.isUnderlineText = false
    }
}
