// Stand-ins for Compose pointer-input internals: w_2 = PointerInputScope, u_2 = its implementation
// (a = the layout coordinates, whose n() is the packed size).
package c1

interface w_2

open class u_2 : w_2 {
    @JvmField
    var a: Coordinates? = null

    open class Coordinates {
        open fun n(): Long = 0L
    }
}
