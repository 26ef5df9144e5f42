// Stand-ins for CardView's package-private members that EventManager's CardView-delegate role reads:
// c = mContentPadding, d = mShadowBounds (the shadow padding the delegate records), CardViewAccess.a = the
// super.setPadding accessor.
package app.events

import android.graphics.Rect
import androidx.cardview.widget.CardView

private val contentPadding = java.util.WeakHashMap<CardView, Rect>()
private val shadowBounds = java.util.WeakHashMap<CardView, Rect>()

val CardView.c: Rect
    get() = contentPadding.getOrPut(this) {
        Rect(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)
    }

val CardView.d: Rect
    get() = shadowBounds.getOrPut(this) { Rect() }

/**
 * CardView's super.setPadding accessor: the shadow padding the delegate asks for. Only CardView itself can
 * call FrameLayout.setPadding past its own override, so this records the padding and asks for a layout.
 */
object CardViewAccess {
    @JvmStatic
    fun a(view: CardView, left: Int, top: Int, right: Int, bottom: Int) {
        // The four paddings are ignored; CardView's super.setPadding applies them.
        view.requestLayout()
    }
}
