/*
 * Drives the task center through the LocalServer rule: each test starts as a guest, opens
 * activities with local.open, acts on their views and waits with waitFor until the server's answer
 * reaches the screen. Check-in, collecting a finished newcomer task, and the daily reading and
 * video tasks are checked against texts and scores the server returns. Scores are compared with a
 * refreshUser taken just before the reward, not with fixed totals. The helpers read, row, collect
 * and buttonWith open the reader on a chapter and find task rows and their buttons by text in the
 * laid-out list.
 */
package com.dratedor.oversea.comic.ui.task

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.LocalServer
import testing.find
import testing.findText
import testing.mineRow
import testing.settle
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TaskCenterActivityTest {

    /**
     * The rule's open builds activities that talk to its server, and local.server.store() reaches
     * that server's data, used below to move a day on.
     */
    @get:Rule val local = LocalServer()

    @Before
    fun start() {
        // runBlocking makes the guest login finish before any test body runs, so AppData.user is
        // set when the first screen opens.
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
    }

    @Test
    fun checkingInMarksTodayAndASecondCheckInIsRefused() {
        // from Mine's task row, which the config's switch shows
        AppData.config = Config(taskCenterSwitch = 1)
        // The config is set before MainActivity opens so the Mine tab is built with the task row.
        val main = local.open(MainActivity::class.java)
        // Switching the bottom tab swaps in the Mine fragment; settle lets it lay out before its
        // rows are searched.
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        mineRow(main.window.decorView, main.getString(R.string.app_comic_task)).performClick()
        // The row's click only records an intent on the shadow, so the test takes that intent and
        // opens TaskCenterActivity with it itself.
        val activity = local.open(TaskCenterActivity::class.java, shadowOf(main).nextStartedActivity)
        // A lambda rather than a value, so each call looks the view up again after the list has
        // loaded or rebound.
        val checkIn = { activity.findViewById<TextView>(R.id.tv_task_sign_gold) }
        waitFor { checkIn() != null }

        checkIn().performClick()
        // The text changes only after the server has accepted the check-in, so this wait also
        // covers the round trip.
        waitFor { checkIn().text == activity.getString(R.string.app_comic_task_checked_in) }
        // the calendar's first day (today, the first of the streak) is ticked
        val days = activity.findViewById<RecyclerView>(R.id.rv_task_sign).models!!
        // isSign of 1 marks a signed day; days[0] is read as the first day of the streak.
        assertEquals(1, (days[0] as CheckInList.CheckInInfo).isSign)

        // The server's refusal comes back as a toast, so the wait is for any toast and its text is
        // compared afterwards.
        checkIn().performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("already checked in today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFinishedTaskRewardIsCollected() {
        // binding an email finishes the newcomer task "Bind your email"
        runBlocking { RetrofitClient.apiService.bindEmail("reader@example.com").apiData() }
        // Read after the email is bound, so the difference checked below is the collected reward
        // alone.
        val scoreBefore = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }.score
        val activity = local.open(TaskCenterActivity::class.java)
        // buttonWith only matches a view with id tv_task_button, so other views carrying the same
        // text do not count.
        val collect = { buttonWith(activity.window.decorView, activity.getString(R.string.app_comic_task_collect)) }
        waitFor { collect() != null }

        collect()!!.performClick()
        // the reward dialog's button collects it
        val dialogButton = { activity.window.decorView.findViewById<TextView>(R.id.tv_tip_confirm) }
        waitFor { dialogButton() != null }
        dialogButton().performClick()
        // The row's button showing the done text means the reward was accepted.
        waitFor { buttonWith(activity.window.decorView, activity.getString(R.string.app_comic_task_done)) != null }

        val user = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }
        // 30 is the reward this test expects for the email task.
        assertEquals(scoreBefore + 30, user.score)
    }

    @Test
    fun readingThreeChaptersAndAnAdUnlockFinishTheDailyTasksUntilTheNextDay() {
        // the pay dialog offers the ad unlock; without coupons it shows no countdown
        AppData.config = runBlocking { RetrofitClient.apiService.getConfig().apiData() }.copy(coupon = 0)
        // A default AdCount replaces whatever count an earlier test left behind.
        AppData.adCount = AdCount()
        listOf("101", "102", "102").forEach { read(it) } // a chapter read twice in a day counts once
        var tasks = local.open(TaskCenterActivity::class.java)
        // row returns null until the list has loaded, hence the ?. in the check; 101 and 102 make
        // two distinct chapters.
        waitFor("2 of 3 read") { row(tasks, "Read 3 chapters")?.progress() == "Today 2/3" }

        read("103")
        // read returns once the pay dialog shows, so its ad unlock button can be pressed straight
        // away.
        val paid = read("104") // a paid chapter, unlocked by a video
        paid.payDialog.binding.tvAdUnlock.performClick()
        // is_buy turning 1 on the pending chapter marks the video unlock as done.
        waitFor("the unlock") { paid.pendingBuyChapter?.is_buy == 1 }
        // Taken after the unlock and before either collect, so both rewards show up in the one
        // difference below.
        val scoreBefore = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }.score
        tasks = local.open(TaskCenterActivity::class.java)
        // Four distinct chapters have been opened by now; the row is expected to read Today 3/3.
        waitFor("3 of 3 read") { row(tasks, "Read 3 chapters")?.progress() == "Today 3/3" }
        collect(tasks, "Read 3 chapters")
        collect(tasks, "Watch a video")
        // 10 for the reading task plus 15 for the video task, each collected once.
        assertEquals(scoreBefore + 10 + 15, runBlocking { RetrofitClient.apiService.refreshUser().apiData() }.score)

        // A fresh TaskCenterActivity is opened after the day moves on so the list is loaded again.
        local.server.store().advanceDays(1)
        tasks = local.open(TaskCenterActivity::class.java)
        waitFor("the next day's tasks") { row(tasks, "Read 3 chapters")?.progress() == "Today 0/3" }
        // The button shows the literal Watch again, so the video task is open for the new day.
        assertEquals("Watch", row(tasks, "Watch a video")!!.findViewById<TextView>(R.id.tv_task_button).text)
    }

    // Opens the reader on a chapter of comic 1 until its pages or its pay dialog show
    private fun read(chapterId: String): ReadActivity {
        // Both ids travel as strings; every chapter read here belongs to comic 1.
        val intent = Intent(Intent.ACTION_VIEW).putExtra("comic_id", "1").putExtra("chapter_id", chapterId)
        val reader = local.open(ReadActivity::class.java, intent)
        waitFor("chapter $chapterId") {
            // Either the chapter's pages are in the reader's list or, for a paid chapter, the pay
            // dialog is up; runCatching turns a throw from reading payDialog into false.
            reader.binding.readView.models.orEmpty().any { (it as ComicContent).id == chapterId } ||
                runCatching { reader.payDialog.isShow }.getOrDefault(false)
        }
        return reader
    }

    // The task row with this title, the whole list laid out
    private fun row(activity: TaskCenterActivity, title: String): View? {
        // Robolectric does not lay out on its own; measuring with 0 (unspecified) and laying out
        // to 1080 by 4000 makes the RecyclerView bind its rows, so a row below 4000 pixels would
        // not be found.
        activity.binding.list.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        // The row is the title view's direct parent, so the title must sit straight inside the row
        // layout.
        return findText(activity.window.decorView, title)?.parent as View?
    }

    /**
     * The subtitle holds the row's progress text, such as Today 2/3.
     */
    private fun View.progress() = findViewById<TextView>(R.id.tv_task_sub_title).text.toString()

    // The row's collect button, then the reward dialog's
    private fun collect(activity: TaskCenterActivity, title: String) {
        val button = { row(activity, title)!!.findViewById<TextView>(R.id.tv_task_button) }
        waitFor("$title to collect") { button().text == activity.getString(R.string.app_comic_task_collect) }
        button().performClick()
        waitFor("the reward dialog") { find(activity.window.decorView, TaskRewardDialog::class.java) != null }
        // The reward dialog is a child of the decor view; its confirm button sits in
        // popupImplView.
        find(activity.window.decorView, TaskRewardDialog::class.java)!!.popupImplView.findViewById<View>(R.id.tv_tip_confirm).performClick()
        waitFor("$title collected") { button().text == activity.getString(R.string.app_comic_task_done) }
    }

    /**
     * A depth-first search that returns the first match in child order; views that are neither
     * text views nor groups give null.
     */
    private fun buttonWith(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.id == R.id.tv_task_button && it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonWith(view.getChildAt(it), text) }
        else -> null
    }
}
