/*
 * Shows a user's reading history, a recommendation list and a banner, and lets the user tick and
 * delete history entries. loadData asks the view model for stored history, keyed by the user id or
 * by the device id when there is no user. It also requests 24 recommendations and the repository
 * history list, and observeData pushes the resulting LiveData into the lists. A delete result is
 * broadcast over EventBus before history is reloaded, and EventBus code 1024 toggles edit mode.
 */
package app.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.drake.brv.BindingAdapter
import app.binding.HistoryBinding
import be.AppData
import ae.EventMessage
import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.overseapo.rubmanga.R
import org.greenrobot.eventbus.EventBus
import util.AppUtils
import app.base.ViewBindingFragment

class HistoryFragment : ViewBindingFragment<HistoryBinding>() {

    private val viewModel by viewModels<HistoryViewModel>()

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Set only by event 1024 in onEvent.
     */
    var isEditMode = false

    private var isCheckAll = false

    /**
     * Assigned in initViews; the history observer and the delete button read it, so initViews must
     * run before either fires, or the lateinit access throws.
     */
    private lateinit var historyAdapter: BindingAdapter

    override fun loadData() {
        viewModel.matchHistoryData(AppData.user?.id ?: AppData.deviceId)

        viewModel.getRecommendList(24)

        viewModel.requestHistoryList()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        return HistoryBinding.inflate(inflater, container, false)
    }

    override fun observeData() {
        // Besides filling the list, publishes its size as the app-wide history count.
        viewModel.historyData.observe(this) { historyAdapter.models = it; AppData.historyCountLiveData.value = it.size }
        // After a delete, posts 1024 with false to leave edit mode, posts 1025 with the delete
        // result, then reloads this user's history so the list drops the removed rows.
        viewModel.deleteData.observe(this) { EventBus.getDefault().post(EventMessage(1024, false)); EventBus.getDefault().post(EventMessage(1025, it)); viewModel.matchHistoryData(AppData.user?.id ?: AppData.deviceId) }
        viewModel.recommendData.observe(this) { binding.historyRecommendRecyclerView.models = it }
        viewModel.bannerData.observe(this) { binding.historyBannerViewPager.e(it) }
    }

    override fun initViews() {
        binding.historyBannerViewPager.apply {
            setLifecycleRegistry(this@HistoryFragment.lifecycle)

            setAdapter(BannerAdapter())
            this.setOnPageClickListener { _, _ -> }
            setRoundCorner(AppUtils.dpToPx(6F).toInt())
            setIndicatorVisibility(View.GONE)
            e(ArrayList<Any>())
        }

        binding.historyRecyclerView.run {
            itemAnimator = null
            // The second argument picks the list kind: 0 for history here, 1 for recommendations
            // below.
            historyAdapter = setup(HistoryListSetup(this@HistoryFragment, 0))
        }

        binding.historyRecommendRecyclerView.run {
            itemAnimator = null
            setup(HistoryListSetup(this@HistoryFragment, 1))
        }
        // Sends only ticked ComicEntity rows; a null model list gives an empty deletion request.
        binding.root.findViewById<View>(R.id.tv_history_delete).setOnClickListener { viewModel.deleteHistory(historyAdapter.models.orEmpty().filterIsInstance<ComicEntity>().filter { it.checked }) }

    }

    override fun onEvent(message: EventMessage) {
        super.onEvent(message)
        when (message.code) {
            1023 -> { // Reload the history of the current user
                viewModel.matchHistoryData(AppData.user?.id ?: AppData.deviceId)
            }
            1024 -> { // 编辑状态
                // The payload must be a Boolean; this cast is outside the try.
                isEditMode = message.data as Boolean
                try {
                    binding.groupCheckDelete.isVisible = isEditMode
                    // Rebinds every row so each redraws for the new mode; any failure here is only
                    // logged.
                    historyAdapter.notifyItemRangeChanged(0, historyAdapter.itemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
