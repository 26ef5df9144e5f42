// Stand-in for androidx.core's Insets as WindowInsetsAnimationCompat.BoundsCompat keeps it.
package graphics

import android.graphics.Insets

/**
 * Unlike androidx Insets, there is no equals, so two instances with the same sides are not equal.
 */
class InsetsValue private constructor(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    override fun toString(): String = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun of(insets: Insets): InsetsValue = InsetsValue(insets.left, insets.top, insets.right, insets.bottom)
    }
}
