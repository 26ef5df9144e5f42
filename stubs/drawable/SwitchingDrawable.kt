// Stand-in for an animated state-switching drawable: animate(forward) starts its switch.
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

open class SwitchingDrawable : Drawable() {
    @JvmField
    var forward: Boolean = false

    open fun animate(forward: Boolean) {
        this.forward = forward
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
