// Stand-in for AppLog's string helper: concat(a, b).
package strings

object StringBuilderHelper {
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second
}
