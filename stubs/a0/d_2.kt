// Stand-in for a minified Compose default held in a0.d_2.a.
package a0

object d_2 {
    @JvmField
    val a = Any()
}
