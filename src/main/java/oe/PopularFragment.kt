/*
 * loadData shows the loading state and asks PopularViewModel to load. observeData then picks the
 * error, empty or content state and hands the rows to the outer list. The outer adapter maps each
 * row model class to its own layout. bindRow dispatches on the row's model type to fill that row's
 * inner list and attach click handlers, which open the reader, the see-more list, the ranking
 * page, a catalog or the shelf. Inner lists keep their layout manager when rows are rebound and
 * get a new one only when the current one is of the wrong kind.
 */
package oe

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewBindingFragment
import app.binding.BannerHeaderBinding
import app.binding.FragmentPopularBinding
import app.catalog.ComicItemBinder
import app.comic.home.HomeLambda
import app.ui.home.RecommendPageChangeListener
import be.AppData
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.dratedor.oversea.comic.model.adapter.home.TypeCatalog
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeHistory
import com.dratedor.oversea.comic.model.adapter.home.TypeHomeBanner
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.google.android.material.tabs.TabLayout
import com.overseapo.rubmanga.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The Hot tab's Popular page: one list whose rows are the home sections of PopularViewModel. Each
 * row's inner list is set up by HomeLambda when the row is made; binding a row fills it.
 */
class PopularFragment : ViewBindingFragment<FragmentPopularBinding>() {

    /**
     * viewModels scopes the model to this fragment, so it outlives a configuration change of the
     * view.
     */
    private val viewModel by viewModels<PopularViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPopularBinding =
        FragmentPopularBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.rv.setup {
            addType<TypeHomeBanner>(R.layout.banner_header)
            addType<TypeButton>(R.layout.item_home_button)
            addType<TypeGrid>(R.layout.item_home_recommend_grid)
            addType<TypeHorizontal>(R.layout.item_home_recommend_horizontal)
            addType<TypeVerticalLeft>(R.layout.item_home_recommend_vertical)
            addType<TypeVerticalCenter>(R.layout.item_home_recommend_vertical_center_image)
            addType<TypeRankVertical>(R.layout.item_home_rank_vertical)
            addType<TypeHistory>(R.layout.item_home_history)
            addType<TypeCatalog>(R.layout.item_home_catalog)
            // Holders are prepared once, when they are created. bindRow runs on every bind, so it
            // must reset per-row state such as listeners, tabs and adapters itself.
            onCreate(HomeLambda(24))
            onBind { bindRow(this) }
        }
        // Only pull-to-refresh is used; the page loads everything at once and has no paging.
        binding.rootView.setEnableLoadMore(false)
        // A pull reloads the whole page; the observer below stops the spinner.
        binding.rootView.setOnRefreshListener { viewModel.load() }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.homeData.observe(viewLifecycleOwner) { rows ->
            binding.rootView.finishRefresh()
            when {
                // Models are replaced only in the content case, so after an error or empty result
                // the previous rows stay in the adapter behind the state view.
                rows == null -> binding.stateLayout.showError()
                rows.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    binding.rv.models = rows
                }
            }
        }
    }

    override fun loadData() {
        // The loading state stays until the observer switches to error, empty or content.
        binding.stateLayout.showLoading("HomePage")
        viewModel.load()
    }

    fun scrollToTop() {
        binding.rv.scrollToPosition(0)
    }

    private fun bindRow(holder: BindingAdapter.BindingViewHolder) {
        when (val row = holder.getModel<Any>()) {
            is TypeHomeBanner -> bindBanner(holder, row.list)
            is TypeButton -> holder.findView<RecyclerView>(R.id.rv).models = row.list
            is TypeGrid -> {
                val rv = section(holder, row.title, row.id)
                // The manager is created only when missing or of another kind, so rebinding a
                // recycled holder does not reset its scroll position.
                if (rv.layoutManager !is GridLayoutManager) rv.layoutManager = GridLayoutManager(requireContext(), row.column)
                comics(rv, ComicItemBinder.ratioRecommend, row.list)
            }
            is TypeHorizontal -> {
                val rv = section(holder, row.title, row.id)
                horizontal(rv)
                // Only horizontal rows pass onMore, so in the other sections a tap on a model that
                // is not a Recommend does nothing.
                comics(rv, ComicItemBinder.titledRecommend, row.list) { openMore(row.id, row.title) }
            }
            is TypeVerticalLeft -> comics(section(holder, row.title, row.id), ComicItemBinder.leftImageSubtitle, row.list)
            is TypeVerticalCenter -> comics(section(holder, row.title, row.id), ComicItemBinder.centerImageRecommend, row.list)
            is TypeRankVertical -> bindRanks(holder, row)
            is TypeHistory -> bindHistory(holder, row)
            is TypeCatalog -> {
                holder.findView<TextView>(R.id.tv_chapter_topic).text = row.name
                val rv = holder.findView<RecyclerView>(R.id.rv)
                if (rv.layoutManager !is GridLayoutManager) rv.layoutManager = GridLayoutManager(requireContext(), 4)
                // The inner bind block is set again on each outer bind, so the click handlers
                // refer to this row's catalogs rather than those of a row that used the holder
                // before.
                rv.bindingAdapter.onBind {
                    ComicItemBinder.homeCatalog(this)
                    val catalog = getModel<Catalog>()
                    itemView.setOnClickListener { openCatalog(catalog.id) }
                }
                rv.models = row.list
            }
        }
    }

    // The title row of a section; its "see more" opens the section's full list
    private fun section(holder: BindingAdapter.BindingViewHolder, title: String, id: Int): RecyclerView {
        holder.findView<TextView>(R.id.tv_chapter_topic).text = title
        // The safe call lets section layouts that have no top-right link skip it; every section
        // layout must still have an R.id.rv.
        holder.itemView.findViewById<TextView>(R.id.tv_see_more_right_top)?.apply {
            setText(R.string.app_comic_see_more)
            setOnClickListener { openMore(id, title) }
        }
        return holder.findView(R.id.rv)
    }

    private fun horizontal(rv: RecyclerView) {
        val manager = rv.layoutManager
        // GridLayoutManager extends LinearLayoutManager but is vertical by default, so a grid left
        // on a recycled holder is replaced here too.
        if (manager !is LinearLayoutManager || manager.orientation != RecyclerView.HORIZONTAL) {
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    // A comic row opens the reader; the "see more" tile at the end of a row opens the full list
    private fun comics(rv: RecyclerView, binder: ComicItemBinder, list: List<Recommend>?, onMore: (() -> Unit)? = null) {
        // The model is read at bind time and captured by the click listener, so the listener
        // always opens the item shown in that view.
        rv.bindingAdapter.onBind {
            binder(this)
            val model = getModel<Any>()
            itemView.setOnClickListener {
                // Ids are turned into strings because the reader takes them as string extras.
                if (model is Recommend) openComic(model.bookId.toString(), model.chapterId.toString()) else onMore?.invoke()
            }
        }
        rv.models = list
    }

    private fun bindBanner(holder: BindingAdapter.BindingViewHolder, list: List<Recommend>) {
        // This works only because TypeHomeBanner is registered with banner_header, whose binding
        // this holder carries.
        val header = holder.getBinding<BannerHeaderBinding>()
        @Suppress("UNCHECKED_CAST")
        val banner = header.banner as Banner<Recommend, BannerImageAdapter<Recommend>>
        // A new adapter on every bind makes the banner show this row's list, not one left over
        // from an earlier bind.
        banner.setAdapter(object : BannerImageAdapter<Recommend>(list) {
            override fun onBindView(holder: BannerImageHolder, data: Recommend, position: Int, size: Int) {
                holder.imageView.load(data.thumb) {
                    placeholder(R.mipmap.icon_placeholder_hor_big)
                    error(R.mipmap.icon_placeholder_hor_big)
                }
            }
        })
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
        banner.addOnPageChangeListener(RecommendPageChangeListener(header, list))
        banner.setOnBannerListener { data, _ -> openComic(data.bookId.toString(), data.chapterId.toString()) }
        // Fills the header for the first comic. With an empty list the header keeps its previous
        // text.
        list.firstOrNull()?.let {
            header.tvComicName.text = it.title
            header.tvComicDesc.text = it.desc
        }
    }

    private fun bindRanks(holder: BindingAdapter.BindingViewHolder, row: TypeRankVertical) {
        holder.findView<TextView>(R.id.tv_chapter_topic).setText(R.string.app_comic_ranking)
        holder.findView<TextView>(R.id.tv_more).apply {
            setText(R.string.app_comic_see_more)
            setOnClickListener { startActivity(Intent(requireContext(), RankingActivity::class.java)) }
        }
        val rv = holder.findView<RecyclerView>(R.id.rv)
        rv.bindingAdapter.onBind {
            ComicItemBinder.rankNumber(this)
            val model = getModel<Recommend>()
            itemView.setOnClickListener { openComic(model.bookId.toString(), model.chapterId.toString()) }
        }
        val tabs = holder.findView<TabLayout>(R.id.tab_layout)
        // A rebound holder still carries the previous row's tabs and listeners. Without clearing
        // them, tabs would pile up and old listeners would load old lists.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        // Tab i shows row.list[i]. For example, with three rank types but only two lists, the
        // third tab gets null models through getOrNull.
        row.rankTypeList.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                rv.models = row.list.getOrNull(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not reach it; the first list is therefore set here directly.
        rv.models = row.list.firstOrNull()
    }

    private fun bindHistory(holder: BindingAdapter.BindingViewHolder, row: TypeHistory) {
        holder.findView<TextView>(R.id.tv_chapter_topic).setText(R.string.app_comic_reading_history)
        // "See all" switches the bottom navigation to the shelf
        holder.findView<TextView>(R.id.tv_see_more_right_top).apply {
            setText(R.string.app_comic_see_more)
            setOnClickListener { HomeLambda(25)(holder, 0) }
        }
        val rv = holder.findView<RecyclerView>(R.id.rv)
        horizontal(rv)
        rv.bindingAdapter.onBind {
            ComicItemBinder.entityOrTips(this)
            val model = getModel<Any>()
            itemView.setOnClickListener {
                // Only ComicEntity items open the reader, so taps on other models, such as tips,
                // are ignored. A missing chapter id is sent as an empty string.
                if (model is ComicEntity) openComic(model.comicId.toString(), model.chapterId.orEmpty())
            }
        }
        rv.models = row.list
    }

    private fun openComic(comicId: String, chapterId: String) {
        // enter_from records that the reader was opened from the home page.
        startActivity(
            Intent(requireContext(), ReadActivity::class.java)
                .putExtra("comic_id", comicId)
                .putExtra("chapter_id", chapterId)
                .putExtra("enter_from", "homePage")
        )
    }

    private fun openMore(id: Int, title: String) {
        // SeeMoreActivity gets the section id as a string, together with the title shown on the
        // row.
        startActivity(
            Intent(requireContext(), SeeMoreActivity::class.java)
                .putExtra("id", id.toString())
                .putExtra("title", title)
        )
    }

    private fun openCatalog(catalogId: Int) {
        // The chosen catalog is handed over through the shared AppData.catalogId rather than an
        // intent extra, so it must be set before the activity starts.
        AppData.catalogId.value = catalogId
        startActivity(Intent(requireContext(), CatalogActivity::class.java))
    }
}
