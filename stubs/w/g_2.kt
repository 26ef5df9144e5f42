// Stand-in for the bring-into-view modifier node as its default-rect lambda reads it: c = its layout
// coordinates (l() = attached, n() = packed size).
package w

open class g_2 {
    @JvmField
    var c: Coordinates? = null

    open class Coordinates : e1.i_2 {
        override fun l(): Boolean = false

        open fun n(): Long = 0L
    }
}
