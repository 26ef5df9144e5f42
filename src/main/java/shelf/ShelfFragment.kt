/*
 * Builds the shelf screen from a two-page pager of history and collection fragments, linked to a
 * tab layout, plus an edit button. Count LiveData is routed through BadgeUpdater, which updates
 * historyCount or shelfCount and toggles the button for currentTab. Bus events flip editMode and
 * swap the button label.
 */
package shelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.home.HomePagerAdapter
import be.AppData
import app.collect.CollectFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.overseapo.rubmanga.R
import app.binding.ShelfBinding
import ae.EventMessage
import app.shelf.HistoryFragment
import listener.TabSelectedListener
import app.bitmaploader.ResourceUtils
import startup.init.TabTitleStrategy
import ui.ActivityUtils
import app.base.ViewBindingFragment

class ShelfFragment : ViewBindingFragment<ShelfBinding>() {

    /**
     * Value 1 makes BadgeUpdater follow the history count, and value 2 the shelf count.
     */
    var currentTab = 1
    var editMode = false
    var historyCount = 0
    var shelfCount = 0
    val tabs = ArrayList<Fragment>()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShelfBinding {
        // Not attached to the container, because the inflated root is returned through the
        // binding.
        val root = inflater.inflate(R.layout.fragment_shelf, container, false)
        return ShelfBinding.bind(root)
    }

    override fun observeData() {
        // Kind 0 writes historyCount, and kind 1 writes shelfCount.
        AppData.historyCountLiveData.observe(this, BadgeUpdater(this, 0))
        AppData.shelfCountLiveData.observe(this, BadgeUpdater(this, 1))
    }

    override fun initViews() {
        ActivityUtils.adaptTopBar(binding.bgTopBar)
        binding.shelfEdit.setOnClickListener(ShelfEditClickListener(this, 4))
        // Adding history first puts it at pager position 0 and collection at 1, the positions
        // PageSelectionLogger maps to its events.
        tabs.add(HistoryFragment())
        tabs.add(CollectFragment())
        binding.viewPager.setAdapter(HomePagerAdapter(this, childFragmentManager, lifecycle, 2))
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy(19)).attach()
        binding.viewPager.registerOnPageChangeCallback(PageSelectionLogger(this))
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 2))
    }

    override fun onEvent(event: EventMessage) {
        when(event.code) {
            1025, 1027 -> {
                // Codes 1025 and 1027 both toggle, so false becomes true and the button shows the
                // "complete" label.
                editMode = !editMode
                binding.shelfEdit.text = ResourceUtils.getString(if (editMode) R.string.app_comic_edit_complete else R.string.app_comic_edit)
            }
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
