/*
 * Loads the weekday tabs first, then one day's comics whenever a tab is selected. loadData asks
 * the view model for the tabs. Their observer rebuilds the TabLayout and selects one tab, and that
 * selection starts the list load through the listener set in initViews. The list observer then
 * switches the state layout between error, empty and content.
 */
package re

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.ViewBindingFragment
import app.binding.FragmentUpdateBinding
import coil.load
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.google.android.material.tabs.TabLayout
import com.overseapo.rubmanga.R

/**
 * The Hot tab's Update page: one tab per weekday (today's selected first) and the comics updated
 * on it. A comic opens its chapter list.
 */
class UpdateFragment : ViewBindingFragment<FragmentUpdateBinding>() {

    private val viewModel by viewModels<UpdateViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUpdateBinding =
        FragmentUpdateBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.rv.setup {
            addType<UpdateComic>(R.layout.item_update_comic)
            onBind {
                val comic = getModel<UpdateComic>()
                findView<TextView>(R.id.tv_title).text = comic.name
                // The chapter line is the string resource formatted with the comic's title.
                findView<TextView>(R.id.tv_chapter).text = getString(R.string.app_comic_chapter_update_to, comic.title)
                findView<TextView>(R.id.tv_desc).text = comic.description
                findView<ImageView>(R.id.iv_image).load(comic.image) {
                    placeholder(R.mipmap.icon_placeholder_ver_mid)
                    error(R.mipmap.icon_placeholder_ver_mid)
                }
            }
            onClick(R.id.item_update_comic_root) {
                startActivity(
                    Intent(requireContext(), ChapterListActivity::class.java)
                        .putExtra("comicId", getModel<UpdateComic>().id)
                )
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.stateLayout.showLoading()
                // The tag holds the day's weekNum, set when the tab was added; each selection
                // shows loading before the request.
                viewModel.loadList(tab.tag as Int)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the already selected tab does nothing, so it never reloads the list.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun observeData() {
        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isNullOrEmpty()) {
                binding.stateLayout.showError()
                return@observe
            }
            binding.tabLayout.removeAllTabs()
            // Tabs are added without being selected, and the select call below then fires the list
            // load.
            tabs.forEach { day ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(day.label).setTag(day.weekNum), false)
            }
            // indexOfFirst gives -1 when no day is today, and coerceAtLeast turns that into the
            // first tab; with today at index 3, tab 3 is selected.
            val today = tabs.indexOfFirst { it.isToday }.coerceAtLeast(0)
            binding.tabLayout.getTabAt(today)?.select()
        }
        viewModel.updateList.observe(viewLifecycleOwner) { list ->
            when {
                // A null list shows the error state and an empty one the empty state, so only a
                // non-empty list replaces the rows.
                list == null -> binding.stateLayout.showError()
                list.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    binding.rv.models = list
                }
            }
        }
    }

    override fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.loadTabs()
    }
}
