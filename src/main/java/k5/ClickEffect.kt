package k5

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback of a tappable view: it dims while a finger is on it. The touch is not consumed, so
 * the view's click listener still runs.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.clickEffect() {
    // Replaces any touch listener already set on the view.
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.6f
            // CANCEL is handled too, or dragging off the view would leave it dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        false
    }
}
