// Stand-in for Compose's IntSize.toSize (Q(packed)).
package n9

object d1_2 {
    @JvmStatic
    fun Q(packedIntSize: Long): Long = packedIntSize
}
