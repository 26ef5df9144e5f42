// Stand-ins for minified members of real libraries that TaskRunnable calls:
// BottomSheetBehavior.E(view, state) = settleToState, RecyclerView.ItemAnimator.f() = isRunning().
package dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The child is ignored here. The library's settleToState slides the given child.
 */
fun BottomSheetBehavior<View>.E(child: View?, state: Int) {
    setState(state)
}

fun RecyclerView.ItemAnimator.f(): Boolean = isRunning
