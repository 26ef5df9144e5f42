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
        val videoHolder = holder as VideoViewHolder
        // Throws IndexOutOfBoundsException if the list shrinks without the adapter being notified.
        val video = videos[position]

        // 添加预加载任务
        VideoPreloadManager.addPreloadTask(video.url, position)

        // This must stay in step with the preload call above, because detach cancels by the URL at
        // this stored position.
        videoHolder.position = position
    }

    override fun getItemCount(): kotlin.Int = videos.size

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val videoHolder = holder as VideoViewHolder
        super.onViewDetachedFromWindow(videoHolder)
        // Uses the position stored at bind time rather than the holder's current adapter position,
        // so it depends on the list not changing while the view is attached.
        val video = videos[videoHolder.position]

        // 视频滑出屏幕，取消预加载
        VideoPreloadManager.cancelPreloadTask(video.url)
    }
}
