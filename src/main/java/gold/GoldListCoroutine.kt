package gold

import com.drake.statelayout.StateLayout
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import recycler.ViewBindings

/**
 * Each emitted product list replaces the adapter models, finishes the refresh and switches the
 * state layout.
 */
class GoldListCoroutine(val activity: GoldActivity) : suspend (List<*>) -> Unit {

    override suspend fun invoke(list: List<*>) {
        val data = list
        val binding = activity.binding
        ViewBindings.setModels(binding.rvGoldPoyItemList, data)
        binding.refreshLayout.t()
        StateLayout.g(binding.stateLayoutGold)
    }


}
