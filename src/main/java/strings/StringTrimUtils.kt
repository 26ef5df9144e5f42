package strings

/**
 * The text without its leading and trailing whitespace.
 */
object StringTrimUtils {
    /**
     * Trims by Char.isWhitespace, so Unicode spaces go too.
     */
    fun trim(text: CharSequence): CharSequence = text.trim()
}
