/*
 * Handles the collection screen's callbacks in one class, with kind choosing the branch. Kind 0
 * binds a comic row with its cover, title, free tag and checkbox. Kinds 1 and 2 receive a catalog
 * page and share bindCatalog, where kind 1 replaces the list and kind 2 appends to it. Kind 3
 * fills the recommendation list, and any other kind reacts to a Boolean result. The branches read
 * and write the owning fragment's editMode, allChecked, adapter, view binding and view model.
 */
package app.collect

import android.view.View
import app.click.DebouncedClickListener
import ae.EventMessage
import be.AppData
import app.list.appendList
import app.list.bindList
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import shelf.ShelfEditClickListener
import com.overseapo.rubmanga.R
import app.binding.CollectBinding
import app.binding.ItemComicWithCheckBinding
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus

/**
 * Callers must pass an argument whose type matches kind, because each branch casts p1 with as and
 * a wrong type throws ClassCastException.
 */
class CollectCatalogLambda(private val owner: CollectFragment, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Only kinds 1 and 2 call this from invoke, so the else branch here is the kind 2 path.
     */
    private fun bindCatalog(detail: CatalogDetail?) {
        when (kind) {
            1 -> {
                // A first page ends with finishRefresh(), while later pages use finishLoadMore() below.
                CollectFragment.binding(owner).stateView.finishRefresh()
                // A null detail, or a page with a null or empty list, falls through to the empty
                // state below, which sets the count to 0 and shows the footer.
                if (detail != null) {
                    (owner.viewBinding as CollectBinding).collectRecyclerView.bindList(detail.list)
                    if (!detail.list.isNullOrEmpty()) {
                        // The posted count is the size of this page's list, so a page of 20 comics
                        // posts 20.
                        AppData.shelfCountLiveData.postValue(detail.list.size)
                        // The select-all state mirrors the adapter's checked rows when the first
                        // page arrives.
                        owner.allChecked = owner.collectAdapter.isCheckedAll()
                        run {
                            (owner.viewBinding as CollectBinding).deleteButton.setOnClickListener(ShelfEditClickListener(owner, 5))
                            run {
                                (owner.viewBinding as CollectBinding).vMarkDelete.setOnClickListener(DebouncedClickListener(6, owner))
                                run {
                                    (owner.viewBinding as CollectBinding).checkIcon.setImageResource(if (owner.allChecked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
                                    (owner.viewBinding as CollectBinding).footerView.visibility = View.GONE
                                }
                            }
                        }
                        // Returning here skips the empty-state lines below, which must run only
                        // when there is nothing to show.
                        return
                    }
                }
                AppData.shelfCountLiveData.postValue(0)
                (owner.viewBinding as CollectBinding).footerView.visibility = View.VISIBLE
            }
            else -> {
                // Load-more is finished before the null check, so a null page still ends the load
                // but appends nothing.
                CollectFragment.binding(owner).stateView.finishLoadMore()
                if (detail != null) {
                    (owner.viewBinding as CollectBinding).collectRecyclerView.appendList(detail.list)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val comic = (p1 as BindingAdapter.BindingViewHolder).getModel<Comic>()
                // Builds the item binding through its static bind(View) method only once, then caches
                // it on the holder for reuse.
                val binding = p1.viewBinding as ItemComicWithCheckBinding? ?: (ItemComicWithCheckBinding::class.java.getMethod("bind", View::class.java).invoke(null, p1.itemView) as ItemComicWithCheckBinding).also { p1.viewBinding = it }
                binding.tvTitle.text = comic.title
                binding.ivCover.apply {
                    val loader = Coil.imageLoader(context)
                    val req = ImageRequest.Builder(context)
                    // Coil loads vThumb asynchronously into the cover view itself and fades it in
                    // when it is ready.
                    req.data(comic.vThumb)
                    req.target(this)
                    // The same image is passed to both placeholder() and error() on the request.
                    req.placeholder(R.mipmap.icon_placeholder_ver_mid)
                    req.error(R.mipmap.icon_placeholder_ver_mid)
                    req.crossfade(true)
                    loader.enqueue(req.build())
                }
                // All three flags must equal 1. A null config or user makes the comparison false,
                // which hides the tag.
                val showFreeTag = comic.isWaitingAreaFree == 1 && AppData.config?.waitingAreaFree == 1 && (AppData.user?.waitingAreaFree == 1)
                binding.groupFree.visibility = if (showFreeTag) View.VISIBLE else View.GONE
                binding.ivCheckStatus.apply {
                    // Checkboxes are visible only while the fragment is in edit mode.
                    visibility = if (owner.editMode) View.VISIBLE else View.GONE
                    setImageResource(if (comic.checked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
                }
            }
            1 -> {
                bindCatalog(p1 as CatalogDetail?)
            }
            2 -> {
                bindCatalog(p1 as CatalogDetail?)
            }
            3 -> {
                // A null list leaves the recommendation list unchanged.
                val list = p1 as List<Comic>?
                if (list != null) {
                    val binding = CollectFragment.binding(owner).collectRecommendRecyclerView
                    binding.bindList(list)
                }
            }
            else -> {
                // Only true has an effect, and false leaves the screen as it is. The steps post
                // 1027, hide the recommendation header, post 1026 with false, clear allChecked and
                // then request a refresh from the view model.
                if ((p1 as Boolean)) {
                    EventBus.getDefault().post(EventMessage(1027, true))
                    CollectFragment.binding(owner).recommendHeader.visibility = View.GONE
                    // The collection leaves edit mode
                    EventBus.getDefault().post(EventMessage(1026, false))
                    owner.allChecked = false
                    owner.viewModel.refresh()
                }
            }
        }
        return Unit
    }
}
