// Stand-in for kotlin.ranges.coerceIn under the name the span uses: clamp(value, min, max).
package common

object AppUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
