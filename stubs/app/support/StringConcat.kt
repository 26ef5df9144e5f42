// Stand-in for Lottie's string join helper: concat(a, b, c).
package app.support

object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
