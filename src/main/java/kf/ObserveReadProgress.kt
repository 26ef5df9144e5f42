/*
 * Only registers a scroll listener on the page list and then returns. On each scroll, the first
 * visible item's position is written to the read view model's progressData.
 */
package kf

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows the page list: each new first page on screen is posted as the reading position.
 */
class ObserveReadProgress(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.readView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Position -1, meaning no item is visible, is dropped. An unchanged position is
                // not written again, so progressData changes only when a new page reaches the top.
                if (position >= 0 && position != activity.readViewModel.progressData.value) {
                    activity.readViewModel.progressData.value = position
                }
            }
        })
    }
}
