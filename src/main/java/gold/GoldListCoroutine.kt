/*
 * Applies one emitted product list to the gold page: it sets the list as the RecyclerView models,
 * ends the pull-to-refresh, then switches the state layout to content.
 */
package gold

import com.drake.statelayout.StateLayout
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.drake.brv.utils.models

class GoldListCoroutine(val activity: GoldActivity) : suspend (List<*>) -> Unit {

    override suspend fun invoke(list: List<*>) {
        val binding = activity.binding
        binding.rvGoldPoyItemList.models = list
        binding.refreshLayout.finishRefresh()
        binding.stateLayoutGold.showContent()
    }


}
