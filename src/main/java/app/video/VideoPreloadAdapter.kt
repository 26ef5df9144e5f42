/*
 * Binds a list of videos to item views and ties preloading to scrolling: binding a row queues a
 * preload for that row's URL, and detaching its view cancels the preload by the URL saved on the
 * holder at bind time.
 */
package app.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preload.VideoPreloadManager
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Video

class VideoPreloadAdapter(val videos: ArrayList<Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        // Holders always come from onCreateViewHolder, so this cast, like the one on detach,
        // cannot fail.
        val videoHolder = holder as VideoViewHolder
        val video = videos[position]

        // 添加预加载任务
        VideoPreloadManager.addPreloadTask(video.url, position)

        // Detach cancels the preload by the URL stored here.
        videoHolder.position = position
        videoHolder.url = video.url
    }

    override fun getItemCount(): kotlin.Int = videos.size

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val videoHolder = holder as VideoViewHolder
        super.onViewDetachedFromWindow(videoHolder)
        // Uses the URL stored at bind time, as the list may have changed since.
        val url = videoHolder.url ?: return

        // 视频滑出屏幕，取消预加载
        VideoPreloadManager.cancelPreloadTask(url)
    }
}
