package app.functional

import g1.a1_2

/**
 * Passes the node's layout coordinates to the observer read from the modifier local [s.h0_2.a],
 * or null once the node is detached or the observer goes away.
 */
class CoordinatesListener : f1.d_2, e1.q_2 {
    @JvmField
    var onPositioned: Function1<Any?, Any?>? = null

    @JvmField
    var layoutCoordinates: e1.i_2? = null

    override fun e(scope: f1.h_2) {
        val observer = scope.a(s.h0_2.a) as Function1<Any?, Any?>?
        if (observer == null) {
            onPositioned?.invoke(null)
        }
        onPositioned = observer
    }

    override fun i(coordinates: e1.i_2) {
        layoutCoordinates = coordinates
        // Coordinates that fail l() are reported as null.
        if ((coordinates as a1_2).l()) {
            val current = layoutCoordinates
            if (current != null && current.l()) {
                onPositioned?.invoke(layoutCoordinates)
            }
        } else {
            onPositioned?.invoke(null)
        }
    }
}
