package styles

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/**
 * The style of a gold amount inside a sentence: the matched text turns gold.
 */
class GoldTextStyle : (MatchResult) -> Any? {

    /**
     * Each match gets a new span, since one span object can mark only one range.
     */
    override fun invoke(match: MatchResult): Any? = ForegroundColorSpan(Color.parseColor("#FFD049"))

    companion object {
        // Lets Java callers read INSTANCE as a plain field.
        @JvmField
        val INSTANCE = GoldTextStyle()
    }
}
