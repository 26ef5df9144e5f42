/*
 * Shows the user's collected books in a refreshable list, with a recommendation list shown in its
 * place when the collection is empty. The view model loads data when the fragment starts and again
 * on pull-to-refresh. Its live data observers pass each result to CollectCatalogLambda with a
 * numeric selector, and some then change which list is visible. Events either toggle edit mode,
 * which rebinds every row, or reload the collection. collectAdapter must be assigned in initViews
 * before an edit-mode event arrives.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ae.EventMessage
import app.binding.CollectBinding
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel
import com.drake.brv.utils.*
import com.drake.brv.BindingAdapter

/** 书柜 - 收藏 */
class CollectFragment : HiltBaseFragment<CollectBinding>() {

    //是否编辑
    var editMode = false

    //是否全选
    var allChecked = false

    /**
     * Assigned in initViews; reading it earlier throws, and the try in the edit-mode branch of
     * onEvent catches that.
     */
    lateinit var collectAdapter: BindingAdapter
    val viewModel by viewModels<CollectViewModel>()

    /**
     * Requests the collection and the recommendations together; both results come back through the
     * observers set up in observeData.
     */
    override fun loadData() {
        viewModel.reloadData()
        viewModel.loadRecommendData()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectBinding =
        CollectBinding.inflate(inflater, container, false)

    override fun observeData() = viewModel.run {
        // An empty or null list hides the list and shows the recommendations; a non-empty one shows
        // the refresh layout and hides them.
        updatedDetail.observe(this@CollectFragment) { detail ->
            CollectCatalogLambda(this@CollectFragment, 1)(detail); val bookList = detail?.list
            if (bookList.isNullOrEmpty()) {
                binding.collectRecommendRecyclerView.isGone = false
                binding.collectRefreshLayout.isGone = true
            } else {
                binding.collectRecommendRecyclerView.isGone = true
                binding.collectRefreshLayout.isVisible = true
            }
        }

        appendedDetail.observe(this@CollectFragment) { detail ->
            CollectCatalogLambda(this@CollectFragment, 2)(detail)
        }
        collectFlag.observe(this@CollectFragment) { deleted ->
            CollectCatalogLambda(this@CollectFragment, 4)(deleted)
        }
        // Both this observer and the updatedDetail one set the recommendation view's visibility,
        // so whichever fires last decides it.
        listData.observe(this@CollectFragment) { bookList ->
            CollectCatalogLambda(this@CollectFragment, 3)(bookList)
            val hasData = !bookList.isNullOrEmpty()
            // Recommendations show when they have data and the collection is empty.
            binding.collectRecommendRecyclerView.isGone = !hasData || binding.collectRefreshLayout.isVisible
        }
    }

    override fun initViews() {
        //取消itemAnimator动画
        binding.collectRecyclerView.itemAnimator = null

        binding.collectRecyclerView.setup {
            CollectSetupLambda(this@CollectFragment, 0)(this, it)
        }
        // Read after setup, so the recycler view already holds the adapter that setup installed.
        collectAdapter = binding.collectRecyclerView.bindingAdapter

        //取消itemAnimator动画
        binding.collectRecommendRecyclerView.itemAnimator = null

        binding.collectRecommendRecyclerView.setup {
            CollectSetupLambda(this@CollectFragment, 2)(this, it)
        }

        binding.collectRefreshLayout.run {
            setOnRefreshListener {
                viewModel.reloadData()
                viewModel.loadRecommendData()
                // Clears any earlier no-more-data state so that load more can run again after a
                // refresh.
                setNoMoreData(false)
            }
            setOnLoadMoreListener(CollectRefreshListener(this@CollectFragment))
        }
    }

    override fun onEvent(event: EventMessage) {
        super.onEvent(event)

        when (event.code) {
            1026 -> {
                // The event data must be a Boolean, and this cast sits outside the try below.
                editMode = event.data as Boolean

                try {
                    binding.groupCheckDelete.isVisible = editMode
                    // Rebinds every row so each one picks up the new editMode value.
                    collectAdapter.notifyItemRangeChanged(0, collectAdapter.itemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            1028 -> {
                // Reloads only the collection, not the recommendations.
                viewModel.reloadData()
            }
        }
    }

    companion object{
        const val TYPE_ALL = 0

        /**
         * Lets Java callers read the fragment's binding through a static method.
         */
        @JvmStatic
        fun binding(fragment: CollectFragment): CollectBinding = fragment.binding
    }
}
