// Stand-ins for Compose's LayoutDirection (Direction) and Density (PixelDensity.toPixels(dp)).
package unit

enum class Direction { Ltr, Rtl }

interface PixelDensity {
    fun toPixels(value: Float): Int
}
