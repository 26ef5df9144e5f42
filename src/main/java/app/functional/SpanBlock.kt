package app.functional

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours every [mark] of a text red, as the required-field asterisks of the payment feedback
 * form. Kinds 4 and 5 are its two labels; they colour alike.
 */
class SpanBlock(val mark: String, val kind: Int) : (SpannableString) -> Unit {

    /**
     * Each search resumes past the mark just coloured, so matches never overlap: "**" in "***" is
     * coloured once.
     */
    override fun invoke(text: SpannableString) {
        var start = text.indexOf(mark)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(Color.RED), start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(mark, start + mark.length)
        }
    }
}
