// Minified Compose unit helpers: g_2.a(packed) = IntOffset.y, h_2.a(packed) = IntSize.height.
package w1

object g_2 {
    @JvmStatic
    fun a(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}

object h_2 {
    @JvmStatic
    fun a(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
