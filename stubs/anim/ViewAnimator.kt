// Stand-in for Material's badge drawable attach step (BadgeUtils): attach(anchor, parent) places the badge
// over its anchor view.
package anim

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

open class ViewAnimator {
    @JvmField
    val bounds = Rect()

    /**
     * Only maps the anchor's bounds into the parent; no badge is drawn or added to an overlay.
     */
    fun attach(anchor: View, parent: FrameLayout?) {
        anchor.getDrawingRect(bounds)
        (parent ?: anchor.parent as? android.view.ViewGroup)?.offsetDescendantRectToMyCoords(anchor, bounds)
    }
}
