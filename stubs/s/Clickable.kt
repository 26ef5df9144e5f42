// Stand-ins for Compose foundation clickable internals: p_2(...) = handlePressInteraction(scope, offset,
// interactions, pressState, delayState, continuation), d0_2.c(...) = the press-cancel step, d0_2.f(state) =
// the focus-requester step, h0_2.a = the ModifierLocal of the bounds observer.
package s

class p_2(
    @JvmField val scope: Any?,
    @JvmField val offset: Long,
    @JvmField val interactions: Any?,
    @JvmField val pressState: Any?,
    @JvmField val delayState: Any?,
    @JvmField val continuation: Any?,
)

object d0_2 {
    @JvmStatic
    fun c(interactions: Any?, pressState: Any?, continuation: Any?): Any? = kotlin.Unit

    @JvmStatic
    fun f(state: Any?): Boolean = false
}

object h0_2 {
    @JvmField
    val a = Any()
}
