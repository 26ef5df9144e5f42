// Stand-in for a minified Compose default held in z.c_2.b.
package z

object c_2 {
    @JvmField
    val b = Any()
}
