// Stand-in for Lottie's string join helper: join(a, b).
package app.text

object TextJoin {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
