// Stand-in for Drake Spannable's span helpers (minified fc.e_2): U is
// replaceSpan (each match of a text gets the spans the callback gives for it), O is addSpan
// (text appended with spans).
package fc

import android.text.SpannableStringBuilder
import android.text.Spanned

object e_2 {

    /** replaceSpan$default: every occurrence of [target] in [text] gets the span(s) [replacement] returns. */
    @JvmStatic
    fun U(text: CharSequence, target: String, ignoreCase: Boolean, replacement: (MatchResult) -> Any?, mask: Int): CharSequence {
        val builder = SpannableStringBuilder(text)
        if (target.isEmpty()) return builder
        val regex = Regex(Regex.escape(target), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
        for (match in regex.findAll(text)) {
            setSpans(builder, replacement(match), match.range.first, match.range.last + 1)
        }
        return builder
    }

    /** addSpan: [text] followed by [added], the added part carrying [spans] (one span or a list). */
    @JvmStatic
    fun O(text: CharSequence, added: CharSequence, spans: Any?): CharSequence {
        val builder = SpannableStringBuilder(text)
        val start = builder.length
        builder.append(added)
        setSpans(builder, spans, start, builder.length)
        return builder
    }

    private fun setSpans(builder: SpannableStringBuilder, spans: Any?, start: Int, end: Int) {
        when (spans) {
            null -> return
            is List<*> -> spans.forEach { setSpans(builder, it, start, end) }
            is Array<*> -> spans.forEach { setSpans(builder, it, start, end) }
            else -> builder.setSpan(spans, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
