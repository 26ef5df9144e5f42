/*
 * Two Robolectric tests against the local server. The first signs in a guest and opens the
 * wait-free tab. It taps the first comic of the grid row, checks that the started intent names the
 * detail screen and comic "2", opens that screen, and unlocks a waiting chapter with gold through
 * the unlock dialog. It then checks that the user's score dropped by that chapter's price. The
 * second test records every MediaPlayer Robolectric creates, opens the video tab and dispatches
 * real touch swipes on the list. It checks that playback moves to the next page and, on the way
 * back, resumes the first video from the preload cache near its saved progress.
 */
package com.dratedor.oversea.comic.ui.home.tabs

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.preload.VideoPreloadManager
import app.ui.home.WaitFreeFragment
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import testing.LocalServer
import testing.find
import testing.settle
import testing.waitFor
import video.VideoFragment
import app.video.VideoPreloadAdapter

/**
 * From the main screen: the wait-free tab (its comics, a comic's chapters, one unlocked with gold) and the video
 * tab (the page in view plays, a swipe stops it and plays the next, a swipe back resumes it).
 */
@RunWith(RobolectricTestRunner::class)
class WaitFreeAndVideoTabTest {
    @get:Rule val local = LocalServer()

    @Test
    fun listsComicsOpensChaptersAndUnlocksOneWithGold() {
        // The config and a guest user are in place before MainActivity opens; the guest's gold is
        // what the unlock spends.
        AppData.config = Config(welfare = 1, waitingAreaFree = 1)
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_wait_free_ic
        settle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<WaitFreeFragment>().single()
        waitFor("the wait-free rows") { !tab.binding.rvWaitFree.models.isNullOrEmpty() }
        val list = tab.binding.rvWaitFree
        // Laid out at a fixed size so the outer list binds its view holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // the grid row's first comic (Iron Courier, comic 2) opens its wait-free chapters
        val grid = list.models!!.indexOfFirst { it is WaitTypeGrid }
        // The grid row holds its own RecyclerView (id rv), which needs its own measure and layout
        // before its first item's view holder exists.
        val inner = list.findViewHolderForAdapterPosition(grid)!!.itemView.findViewById<RecyclerView>(R.id.rv)
        inner.measure(0, 0); inner.layout(0, 0, 1080, 1920)
        inner.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the intent the click started but does not start the activity, so it
        // is opened by hand below.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WaitFreeComicDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("2", opened.getStringExtra("comicId"))

        val detail = local.open(WaitFreeComicDetailActivity::class.java, opened)
        // Reads the models again on each call, so later checks see the list after it reloads.
        fun chapters() = detail.binding.rvChapter.models.orEmpty().map { it as WaitFreeDetailChapter }
        waitFor("the chapters") { chapters().isNotEmpty() }
        // The local server gives comic 2 five wait-free chapters.
        assertEquals(5, chapters().size)
        val rows = detail.binding.rvChapter
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // The first chapter with day above 0 is tapped; if there is none, indexOfFirst returns -1,
        // the view holder lookup gives null, and the !! fails.
        val waiting = chapters().indexOfFirst { it.day > 0 }
        rows.findViewHolderForAdapterPosition(waiting)!!.itemView.performClick()
        settle()
        // find searches the window's decor view for the WaitFreeUnlockDialog that the tap showed.
        val dialog = find(detail.window.decorView, WaitFreeUnlockDialog::class.java)!!
        dialog.popupImplView.findViewById<android.view.View>(R.id.tv_unlock_use_gold).performClick()
        // The id is kept so the wait below finds the same chapter after the list is rebuilt.
        val chapterId = chapters()[waiting].chapterId
        waitFor("the unlocked chapter") { chapters().first { it.chapterId == chapterId }.isBuy == 1 }
        // The guest starts with 100 gold, so a chapter priced 30 leaves 70; the price is read from
        // the reloaded list.
        assertEquals(100 - chapters()[waiting].price, AppData.user!!.score)
    }

    @Test
    fun videoTabPlaysThePageInViewAndResumesThePageSwipedBackTo() {
        // Only welfare is set, and no user is signed in for this test.
        AppData.config = Config(welfare = 1)
        // each player made is kept here (the videos are a minute long: LocalServer)
        val players = ArrayList<MediaPlayer>()
        // Players are added in creation order: players[0] is the first page's, players[1] the
        // second page's, and players[2] the one made on the way back.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_video_ic
        settle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single().binding.rvVideo
        // The server lists two videos.
        waitFor("the videos") { list.adapter!!.itemCount == 2 }
        val videos = (list.adapter as VideoPreloadAdapter).videos
        assertTrue(videos.map { it.url }.first().endsWith("video/1.mp4"))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.isShown)
        // Exactly one player exists, and it is playing.
        waitFor("the first video playing") { players.singleOrNull()?.isPlaying == true }
        // cached returns non-null once the preload manager holds the first video; the resume check
        // below expects playback from this copy.
        waitFor("the first video preloaded into the cache") { VideoPreloadManager.cached(videos[0].url) != null }
        // Advancing the main looper's clock 3 seconds lets the first video play, so its saved
        // progress is at least 3000 ms when it is swiped away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // A drag centred on the list's middle: DOWN at half the distance below the centre, five
        // MOVE events each a fifth further, then UP at half above. For example, a 1920-tall list
        // with up = 1152 runs y from 1536 to 384. The looper then idles a second so the snap and
        // page change run.
        fun swipe(up: Float) {
            // All events share the down time t, and their event times are 10 ms apart.
            val t = SystemClock.uptimeMillis()
            val y = list.height / 2f
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, y + up / 2, 0))
            for (i in 1..5) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, 100f, y + up / 2 - up * i / 5, 0))
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100f, y - up / 2, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Swiping up 60% of the height moves to the second page.
        swipe(list.height * 0.6f)
        // END is the MediaPlayer state after release, so the first player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        // The first video's model holds the position it stopped at.
        val stoppedAt = videos[0].progress
        assertTrue("stopped at $stoppedAt", stoppedAt >= 3000)
        // The second page gets a new player, and it is playing.
        assertEquals(2, players.size)
        assertTrue(players[1].isPlaying)

        // back on the first page, its video goes on from where it stopped, from the cached copy
        swipe(-list.height * 0.6f)
        // Swiping back releases the second player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[1]).state)
        // Returning makes a third player instead of reusing the first.
        assertEquals(3, players.size)
        assertTrue(players[2].isPlaying)
        // The third player's data source is the cached file's path, not the URL.
        assertEquals(DataSource.toDataSource(VideoPreloadManager.cached(videos[0].url)!!.path), shadowOf(players[2]).dataSource)
        // The resumed position must fall within 1.5 s after the saved one: a stop at 3000 passes
        // for 3000 to 4500.
        assertTrue("resumed at ${players[2].currentPosition}", players[2].currentPosition in stoppedAt..stoppedAt + 1500)
    }
}
