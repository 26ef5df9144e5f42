package util

/**
 * Text helpers of the data steps.
 */
object StringUtils {

    // A JSON payload the server sent as a string: surrounding blanks and a byte-order mark are dropped
    @JvmStatic
    fun normalize(text: String?): String = text.orEmpty().trim().removePrefix("\uFEFF")
}
