package app.span

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Span helpers of the login dialog's agreement texts.
 */
object SpanUtils {

    /**
     * Every occurrence of [oldValue] in [text] is handed to [replacement]: text it returns replaces the
     * occurrence, a span object (or an array of them) is set on it, null leaves it as it is.
     * [flags] is the default-arguments mask of the original call; it changes nothing.
     */
    fun setSpan(
        text: CharSequence,
        oldValue: String,
        ignoreCase: Boolean,
        replacement: (MatchResult) -> Any?,
        flags: Int
    ): CharSequence {
        // Without IGNORE_CASE the match is case-sensitive.
        val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
        // Regex.escape makes oldValue match literally, so characters such as '.' or '(' in it are
        // not read as pattern syntax.
        val matches = Regex(Regex.escape(oldValue), options).findAll(text).toList()
        // With no match the same text object comes back, not a copy.
        if (matches.isEmpty()) return text
        val builder = SpannableStringBuilder(text)
        // From the last match back, so a replaced text does not move the matches before it
        for (match in matches.asReversed()) {
            val start = match.range.first
            // range.last is inclusive and span ends are exclusive: a match at 4..7 covers [4, 8).
            val end = match.range.last + 1
            when (val value = replacement(match)) {
                null -> {}
                is CharSequence -> builder.replace(start, end, value)
                is Array<*> -> value.forEach { span -> builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                else -> builder.setSpan(value, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
