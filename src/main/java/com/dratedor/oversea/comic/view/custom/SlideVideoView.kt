package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import app.preload.VideoPreloadManager
import com.dratedor.oversea.comic.model.Video

/**
 * The surface a video page plays on; the video tab lays one out per page. It plays its video with the
 * platform's MediaPlayer, from the preloaded copy in the cache when there, else from its URL.
 */
class SlideVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val surface = SurfaceView(context).also { addView(it); it.holder.addCallback(this) }
    private var player: MediaPlayer? = null
    private var prepared = false
    private var video: Video? = null

    /** Plays the video from its progress, unless it plays already. */
    fun play(video: Video) {
        // The check is by identity, so a different Video object for the same URL restarts
        // playback.
        if (player != null && video === this.video) return
        // stop saves the old video's position before this video takes its place.
        stop()
        this.video = video
        player = MediaPlayer().apply {
            setDataSource(VideoPreloadManager.cached(video.url)?.path ?: video.url)
            // If the surface is not ready yet, surfaceCreated attaches it later.
            if (surface.holder.surface?.isValid == true) setDisplay(surface.holder)
            setOnPreparedListener {
                // From here on, currentPosition may be read in stop.
                prepared = true
                it.seekTo(video.progress)
                it.start()
            }
            prepareAsync()
        }
    }

    /** Stops the video, keeping where it was in its progress. */
    fun stop() {
        val playing = player ?: return
        // An unprepared player has no position to keep, so the stored progress stays as it was.
        if (prepared) video?.progress = playing.currentPosition
        playing.release()
        player = null
        prepared = false
    }

    override fun onDetachedFromWindow() {
        // The player is released when the page leaves the window, which stops playback and frees
        // the player.
        stop()
        super.onDetachedFromWindow()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The display is detached from the destroyed surface; surfaceCreated gives the player the
        // next one.
        player?.setDisplay(null)
    }
}
