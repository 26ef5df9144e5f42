package textstyle

import android.widget.TextView

/**
 * Shows a styled text (its spans kept) in a TextView.
 */
object SpanStyleUtils {
    fun setText(text: CharSequence, view: TextView) {
        // The CharSequence is set as given, so any spans it carries remain.
        view.text = text
    }
}
