// Stand-in for kotlin.math.roundToInt under the name the span uses.
package numbers

import kotlin.math.roundToInt

object NumberExt {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
