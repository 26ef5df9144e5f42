package app.video

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.view.custom.SlideVideoView

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        val thumbImageView: ImageView = itemView.findViewById(R.id.iv_thumb)
    }

    /**
     * These views are looked up once when the holder is created and then reused across binds.
     */
    val videoView: SlideVideoView = itemView.findViewById(R.id.video_view)
    val videoContainer: FrameLayout =
        itemView.findViewById(R.id.video_container)

    /**
     * Holds the adapter position from the last bind, so the detach handler can find the video
     * without a new lookup.
     */
    @JvmField
    var position = 0

    /** The URL of the video from the last bind, whose preload the detach handler cancels. */
    @JvmField
    var url: String? = null

    init {
        // The tag lets code that only has the item view get back to this holder.
        itemView.tag = this
    }
}
