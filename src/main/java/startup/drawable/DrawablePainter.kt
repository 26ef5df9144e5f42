/*
 * Adapts an Android Drawable to a Compose Painter so that a platform drawable can be drawn inside
 * a DrawScope. Redraws are driven by a snapshot state counter: the drawable's callback bumps it on
 * each invalidation, and onDraw reads it, so Compose runs the draw again. The RememberObserver
 * hooks attach the callback, make the drawable visible and start any animation when the painter is
 * remembered. When it is forgotten or abandoned, they undo these steps in reverse order.
 */
package startup.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(private val drawable: Drawable) : Painter(), RememberObserver {

    /** [MutableState] as a trigger of invalidation. */
    private val invalidateTick = mutableStateOf(0)

    /** Size of [drawable], reported as this painter's intrinsic size. */
    private val drawableIntrinsicSize: MutableState<Size> = mutableStateOf(drawable.toSize())

    /**
     * Lazy, so the handler and callback are only created the first time onRemembered attaches
     * them. The handler is bound to the main looper, so scheduled frames run on the main thread.
     */
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            private val handler = Handler(Looper.getMainLooper())

            override fun invalidateDrawable(who: Drawable) {
                // Bumping the tick makes the draw scope that reads it run again
                invalidateTick.value = invalidateTick.value + 1
                // Re-reading the size on every invalidation lets a drawable whose intrinsic size
                // changes report the new value through intrinsicSize.
                drawableIntrinsicSize.value = drawable.toSize()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                // Drawable schedule times are on the uptimeMillis clock, which postAtTime also
                // uses, so the value passes through unchanged.
                handler.postAtTime(what, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    init {
        // A drawable that reports an intrinsic size starts out with matching bounds
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // A negative width or height means the drawable has no intrinsic size, so its bounds
            // are left for onDraw to set.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument restarts the drawable's animation from its first frame.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Reading the tick counter so the calling context is invalidated when we next update
        invalidateTick.value

        // Bounds follow the draw area on every draw, so the drawable is scaled to fill it. For
        // example, a 99.6 by 50.4 area becomes bounds of 100 by 50.
        val intrinsicWidth = size.width.roundToInt()
        val intrinsicHeight = size.height.roundToInt()
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        try {
            // Save and restore keep any canvas state the drawable changes from reaching later
            // drawing in the same scope.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        // Stopping and hiding come before the callback is cleared, so late invalidations do not
        // reach a painter that is no longer remembered.
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Converts the 0 to 1 float into the drawable's 0 to 255 range. For example, 0.5 gives
        // 127.5, which rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val androidLayoutDirection =
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        // The drawable's own return value tells Compose whether the direction was applied.
        return drawable.setLayoutDirection(androidLayoutDirection)
    }
}
