package app.ui.home

import androidx.lifecycle.Observer
import com.drake.brv.utils.models

/**
 * The wait-free tab's observers. Kind 0 shows its rows: the refresh ends, and the list, the empty
 * state or (for null, a failed load) the error state shows.
 */
class WaitFreeHandlers(private val fragment: WaitFreeFragment, private val kind: Int) : Observer<List<Any>?> {

    override fun onChanged(rows: List<Any>?) {
        val binding = fragment.binding
        // Runs first on every outcome, so the refresh header always stops.
        binding.refreshLayout.finishRefresh()
        when {
            // Null is checked first: a failed load is kept apart from an empty list.
            rows == null -> binding.stateLayout.showError()
            rows.isEmpty() -> binding.stateLayout.showEmpty()
            else -> {
                binding.stateLayout.showContent()
                binding.rvWaitFree.models = rows
            }
        }
    }
}
