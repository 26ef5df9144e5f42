package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * On/off switch of the Mine buttons. An animator (RankAnimatorListener type 1) sets [values] and
 * [progress] on each frame and then invalidates the view.
 */
class CustomSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Track color fraction, 0 = off grey, 1 = on blue. */
    var values = 0f

    /** Thumb position, 0 = left (off), 1 = right (on). */
    var progress = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val radius = h / 2
        // For example, a values of 0.5 gives the colour halfway between the grey and the blue.
        paint.color = ColorUtils.blendARGB(Color.parseColor("#DDDDDD"), Color.parseColor("#4EA3FC"), values)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, radius, radius, paint)
        paint.color = Color.WHITE
        // The thumb's centre travels across width - height. For example, width 100 and height 40
        // move it from x 20 to x 80. radius - 2 leaves a 2-pixel ring of track around the thumb.
        canvas.drawCircle(radius + (width - h) * progress, radius, radius - 2, paint)
    }
}
