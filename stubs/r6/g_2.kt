// Stand-in for a minified Compose default held in r6.g_2.m.
package r6

object g_2 {
    @JvmField
    val m = Any()
}
