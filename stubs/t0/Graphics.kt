// Stand-ins for minified Compose graphics values: q_2(color) = a Color (c = Black), h_2(measure) = an
// AndroidPathMeasure, o_2 = a Canvas wrapper.
package t0

import android.graphics.PathMeasure

class q_2(@JvmField val value: Long) {
    companion object {
        /**
         * A plain ARGB value here; Compose packs sRGB colours shifted left 32 bits.
         */
        @JvmField
        val c: Long = 0xFF000000L
    }
}

class h_2(@JvmField val measure: PathMeasure)

open class o_2
