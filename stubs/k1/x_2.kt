// Stand-in for a minified Compose default held in k1.x_2.c.
package k1

object x_2 {
    @JvmField
    val c = Any()
}
