// Stand-ins for minified Compose focus pieces: l_2 = FocusRequester-like target (a(direction)),
// g_2.e = a focus direction, q_2 = FocusRequester (n() gives its node).
package r0

open class l_2 {
    open fun a(direction: Any?) {}
}

object g_2 {
    @JvmField
    val e = Any()
}

open class q_2 {
    open fun n(): Any? = null
}
