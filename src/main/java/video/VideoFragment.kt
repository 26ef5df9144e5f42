package video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewBindingFragment
import app.binding.FragmentVideoBinding
import app.click.DebouncedClickListener
import app.preload.VideoPreloadManager
import app.video.VideoPreloadAdapter
import app.video.VideoViewHolder
import com.dratedor.oversea.comic.model.Video
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel
import com.dratedor.oversea.comic.view.custom.SlideVideoView
import java.io.File

/**
 * The video tab (shown when the config's welfare is on): the welfare videos, one page each,
 * preloaded while their page is on screen; the page snapped into view plays its video. The VIP offer
 * opens the VIP page.
 */
class VideoFragment : ViewBindingFragment<FragmentVideoBinding>() {

    private val viewModel by viewModels<VideoViewModel>()

    private val videos = ArrayList<Video>()

    private val snapHelper = PagerSnapHelper()

    private var playing: SlideVideoView? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding =
        FragmentVideoBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.rvVideo.layoutManager = LinearLayoutManager(requireContext())
        // Pages snap whole into view; findSnapView later names the page that should play.
        snapHelper.attachToRecyclerView(binding.rvVideo)
        binding.rvVideo.adapter = VideoPreloadAdapter(videos)
        // Preloaded videos are cached in the video directory of the app cache.
        VideoPreloadManager.cacheDir = File(requireContext().cacheDir, "video")
        binding.rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scroll state and movement both lead here; playSnapped acts only once the list is
            // idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = playSnapped()

            // also called after a layout that changes the pages shown, such as the first one
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = playSnapped()
        })
        binding.tvVip.setOnClickListener(DebouncedClickListener(7, this))
    }

    override fun observeData() {
        viewModel.videoList.observe(viewLifecycleOwner) { list ->
            when {
                // A null list means the load failed; an empty one is a success with nothing to
                // show.
                list == null -> binding.stateLayout.showError()
                list.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    // The adapter reads this same list, so it is refilled in place, not replaced.
                    videos.clear()
                    videos.addAll(list)
                    binding.rvVideo.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // the video stops while another tab shows
        if (hidden) playing?.stop() else playSnapped()
    }

    /** Once the list rests, plays the page snapped into view and stops the one that played before. */
    private fun playSnapped() {
        val page = snapHelper.findSnapView(binding.rvVideo.layoutManager) ?: return
        // Mid-drag or fling nothing changes; the move to idle calls again.
        if (binding.rvVideo.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val holder = binding.rvVideo.getChildViewHolder(page) as VideoViewHolder
        // Only a different view is stopped first; the same snapped view is played again.
        if (holder.videoView !== playing) playing?.stop()
        holder.videoView.play(videos[holder.position])
        playing = holder.videoView
    }

    override fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.load()
    }
}
