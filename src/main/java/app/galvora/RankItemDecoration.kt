/*
 * Adds 20 dp of spacing at the ends of a RecyclerView list, chosen by mode: mode 0 pads the top of
 * the first item, and any other mode pads the left of the first item and the right of the last.
 */
package app.galvora

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.AppUtils

class RankItemDecoration(private val mode: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (this.mode) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, which
                // matches no case here, so such views get no extra offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = AppUtils.dpToPx(20.0f).toInt()
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = AppUtils.dpToPx(20.0f).toInt()
                }
                // With a single item, position 0 is also the last, so it gets 20 dp on both left
                // and right; with no adapter, no right padding is added.
                val last = if (parent.getAdapter() != null && position == parent.getAdapter()!!.getItemCount() - 1) {
                    1
                } else {
                    0
                }
                if (last != 0) {
                    outRect.right = AppUtils.dpToPx(20.0f).toInt()
                }
            }
        }
    }
}
