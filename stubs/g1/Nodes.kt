// Stand-ins for Compose node internals: a1_2 = NodeCoordinator (l() = isAttached, i0(canvas) = draw),
// f0_2(kind, flag) = a layout option value.
package g1

open class a1_2 : e1.i_2 {
    /**
     * Always reports detached.
     */
    override fun l(): Boolean = false

    open fun i0(canvas: Any?) {}
}

class f0_2(@JvmField val kind: Int, @JvmField val flag: Boolean)
