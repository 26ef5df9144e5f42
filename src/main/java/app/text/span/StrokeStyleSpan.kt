/*
 * Text span that switches the paint between fill and stroke according to its draw style. FillStyle
 * only sets the fill style. StrokeStyle sets width, miter, join and cap and clears the path
 * effect. A null paint is ignored.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import com.facebook.appevents.l_2

import drawing.FillStyle
import drawing.StrokeStyle

internal class StrokeStyleSpan(val drawStyle: l_2) : CharacterStyle() ,
    UpdateAppearance{
    override fun updateDrawState(paint: TextPaint?) {
        paint ?: return
        when(drawStyle){
            FillStyle -> {
                paint.style = Paint.Style.FILL
            }
            is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                // join and cap are stored as int codes
                paint.strokeJoin = when(drawStyle.join) {
                    // Codes 0, 1 and 2 map to miter, round and bevel; any other code falls back to
                    // miter.
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Same scheme for caps: 0 is butt, 1 is round, 2 is square, and anything else is
                // butt.
                paint.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                paint.pathEffect = null
            }
        }
    }
}
