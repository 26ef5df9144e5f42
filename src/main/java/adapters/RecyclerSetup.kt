/*
 * Fills the outer list of a tab page. Each row model class is tied to the layout inflated for it,
 * and on each bind the row's class picks how its views are filled. Grid and horizontal rows get
 * their title and an inner list with a fitting layout manager and the row's comics. The banner row
 * gets a pager that is set up once and then handed the row's pages. Clicking a banner page opens
 * the wait-free comic detail screen for that page's comic.
 */
package adapters

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import app.shelf.BannerAdapter
import app.ui.home.DispatchFunction
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.waitfree.TypeBanner
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.overseapo.rubmanga.R

/**
 * The outer list of a tab page. Kind 10 is the wait-free tab: a banner, then grid and horizontal
 * rows of comics, each row's inner list set up by DispatchFunction kind 0 and filled here.
 */
class RecyclerSetup(private val owner: Fragment, private val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, list: RecyclerView) {
        adapter.addType<TypeBanner>(R.layout.banner)
        adapter.addType<WaitTypeGrid>(R.layout.item_wait_free_grid)
        adapter.addType<WaitTypeHorizontal>(R.layout.item_wait_free_horizontal)
        adapter.onCreate(DispatchFunction.waitFreeRowCreate)
        adapter.onBind {
            when (val row = getModel<Any>()) {
                is TypeBanner -> bindBanner(this, row.bannerList)
                is WaitTypeGrid -> {
                    findView<TextView>(R.id.tv_module_name).text = row.title
                    val rv = findView<RecyclerView>(R.id.rv)
                    // The grid manager is made only while the inner list has none of that kind, so
                    // a rebound holder keeps its manager and the span that row.column had when it
                    // was made; with 3 columns, 7 comics lay out as rows of 3, 3 and 1.
                    if (rv.layoutManager !is GridLayoutManager) rv.layoutManager = GridLayoutManager(context, row.column)
                    rv.models = row.list
                }
                is WaitTypeHorizontal -> {
                    findView<TextView>(R.id.tv_module_name).text = row.title
                    val rv = findView<RecyclerView>(R.id.rv)
                    // An existing horizontal LinearLayoutManager is kept; a missing, other-kind or
                    // vertical manager is replaced by a horizontal, non-reversed one.
                    if (rv.layoutManager !is LinearLayoutManager || (rv.layoutManager as LinearLayoutManager).orientation != RecyclerView.HORIZONTAL) {
                        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                    rv.models = row.list
                }
            }
        }
    }

    private fun bindBanner(holder: BindingAdapter.BindingViewHolder, pages: List<Recommend>) {
        val banner = holder.getBinding<BannerBinding>().bannerPager
        // Set-up runs only while the pager holds no data. It ties the pager to the fragment's view
        // lifecycle and sets its adapter and click listener.
        if (banner.data.isEmpty()) {
            banner.setLifecycleRegistry(owner.viewLifecycleOwner.lifecycle)
            banner.setAdapter(BannerAdapter())
            // position indexes into pages as passed to the bind that set this listener; the
            // comic's bookId is sent as the String extra comicId.
            banner.setOnPageClickListener { _, position ->
                val comic = pages[position]
                owner.startActivity(
                    Intent(owner.requireContext(), WaitFreeComicDetailActivity::class.java)
                        .putExtra("comicId", comic.bookId.toString())
                )
            }
        }
        // Reached on every bind, including binds that skip the set-up, with this row's pages.
        banner.e(pages)
    }
}
