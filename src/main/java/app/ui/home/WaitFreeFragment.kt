/*
 * A fragment that shows the wait-free screen through WaitFreeBinding. initViews adapts the top
 * bar, sets an uppercase title, configures the list through RecyclerSetup and attaches a
 * pull-to-refresh listener. observeData sends the view model's live data to WaitFreeHandlers for
 * as long as the view lifecycle is active. loadData starts loading and shows the loading state.
 */
package app.ui.home

import adapters.RecyclerSetup
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.drake.brv.utils.setup
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel
import databinding.WaitFreeBinding
import app.bitmaploader.ResourceUtils
import ui.ActivityUtils

class WaitFreeFragment : HiltViewBindingFragment<WaitFreeBinding>() {

    private val viewModel by viewModels<WaitFreeViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WaitFreeBinding {
        return WaitFreeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

        ActivityUtils.adaptTopBar(binding.viewTopBar)

        binding.tvTitle.text = ResourceUtils.getString(R.string.app_comic_wait_free_title).uppercase()


        // Setting the item animator to null turns off item change animations on this list.
        binding.rvWaitFree.itemAnimator = null
        binding.rvWaitFree.setup(RecyclerSetup(this, 10))

        binding.refreshLayout.setOnRefreshListener(WaitFreePageListener(this))
    }

    override fun observeData() {
        viewModel.liveData.observe(viewLifecycleOwner, WaitFreeHandlers(this, 0))
    }


    override fun loadData() {
        viewModel.load()
        // The loading state appears right after the load is requested, and the observer registered
        // in observeData handles the result.
        binding.stateLayout.showLoading()
    }

}
