package video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.ViewBindingFragment
import app.binding.FragmentVideoBinding
import app.click.DebouncedClickListener
import app.video.VideoPreloadAdapter
import com.dratedor.oversea.comic.model.Video
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel

/**
 * The video tab (shown when the config's welfare is on): the welfare videos, one page each,
 * preloaded while their page is on screen; the VIP offer opens the VIP page.
 */
class VideoFragment : ViewBindingFragment<FragmentVideoBinding>() {

    private val viewModel by viewModels<VideoViewModel>()

    private val videos = ArrayList<Video>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding =
        FragmentVideoBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.rvVideo.layoutManager = LinearLayoutManager(requireContext())
        PagerSnapHelper().attachToRecyclerView(binding.rvVideo)
        binding.rvVideo.adapter = VideoPreloadAdapter(videos)
        binding.tvVip.setOnClickListener(DebouncedClickListener(7, this))
    }

    override fun observeData() {
        viewModel.videoList.observe(viewLifecycleOwner) { list ->
            when {
                list == null -> binding.stateLayout.showError()
                list.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    videos.clear()
                    videos.addAll(list)
                    binding.rvVideo.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.load()
    }
}
