// Stand-in for Compose's Rect(offset, size) factory (t1_2.e).
package p5

object t1_2 {
    @JvmStatic
    fun e(offset: Long, size: Long): s0.d_2 = s0.d_2(size)
}
