package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The reader's page bar: [progress] pages of [max] are filled. Dragging the thumb moves it, and
 * letting go hands the page under it to the stop listener (the reader then scrolls there).
 */
class ReadProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The last page index; 0 means a one-page chapter. */
    var max = 0f

    /** The page index shown, 0 to max. */
    var progress = 0

    private var onStopListener: ((Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnStopListener(listener: (Int) -> Unit) {
        onStopListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val radius = h / 2
        // A max of 0 (a one-page chapter) puts the thumb at the left instead of dividing by zero.
        val fraction = if (max > 0f) (progress / max).coerceIn(0f, 1f) else 0f
        // For example, width 200, height 20 and progress 5 of max 10 give thumbX = 10 + 180 × 0.5
        // = 100.
        val thumbX = radius + (width - h) * fraction
        paint.color = Color.parseColor("#DDDDDD")
        // The track is a 4-pixel bar centred on the thumb; the part left of the thumb is painted
        // blue.
        canvas.drawRoundRect(0f, radius - 2, width.toFloat(), radius + 2, 2f, 2f, paint)
        paint.color = Color.parseColor("#4EA3FC")
        canvas.drawRoundRect(0f, radius - 2, thumbX, radius + 2, 2f, 2f, paint)
        canvas.drawCircle(thumbX, radius, radius - 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val usable = width - height
        // A view no wider than it is tall has no travel. Progress is kept, and only the release is
        // reported.
        if (usable > 0) {
            // The touch is measured from the thumb's centre at the left end. For example, height
            // 20, width 200 and x 100 give (100 - 10) / 180 = 0.5, so progress = round(0.5 × max).
            val fraction = ((event.x - height / 2f) / usable).coerceIn(0f, 1f)
            progress = Math.round(fraction * max)
            invalidate()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Moves only redraw the bar; the page is handed over once, on release.
            onStopListener?.invoke(progress)
        }
        // Returns true to receive the whole gesture: the press, the moves and the release.
        return true
    }
}
