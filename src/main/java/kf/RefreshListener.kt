package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pulling down past the first page opens the previous chapter; pulling up past the last page adds
 * the next chapter's pages after it. At either end of the comic the pull just stops.
 */
class RefreshListener(private val activity: ReadActivity) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The previous chapter replaces the pages (append false); the next one is appended (true).
        activity.loadChapter(activity.previousChapter(), false)
        // The spinner stops as soon as the load is asked for, not when the pages arrive.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadChapter(activity.nextChapter(), true)
        refreshLayout.finishLoadMore()
    }
}
