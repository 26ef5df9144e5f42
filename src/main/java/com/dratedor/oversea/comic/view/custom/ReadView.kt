package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The reader's page list. Its pages are drawn zoomed by [scale] and shifted by [translateX] and
 * [translateY]; an animator (RankAnimatorListener, other types) sets them and invalidates the view.
 */
class ReadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var scale = 1f

    var translateX = 0f

    var translateY = 0f

    override fun dispatchDraw(canvas: Canvas) {
        // save and restore limit the shift and the zoom to the children's drawing.
        canvas.save()
        // Translating before scaling keeps translateX and translateY in unscaled pixels.
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
