package com.dratedor.oversea.comic.ui.task

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.home.MainActivity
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
import testing.findText
import testing.settle
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TaskCenterActivityTest {

    @get:Rule val local = LocalServer()

    @Before
    fun start() {
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
    }

    @Test
    fun checkingInMarksTodayAndASecondCheckInIsRefused() {
        // from Mine's task row, which the config's switch shows
        AppData.config = Config(taskCenterSwitch = 1)
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        var row: View = findText(main.window.decorView, main.getString(R.string.app_comic_task))!!
        while (row.id != R.id.item_mine_button_root) row = row.parent as View
        row.performClick()
        val activity = local.open(TaskCenterActivity::class.java, shadowOf(main).nextStartedActivity)
        val checkIn = { activity.findViewById<TextView>(R.id.tv_task_sign_gold) }
        waitFor { checkIn() != null }

        checkIn().performClick()
        waitFor { checkIn().text == activity.getString(R.string.app_comic_task_checked_in) }
        // the calendar's first day (today, the first of the streak) is ticked
        val days = activity.findViewById<RecyclerView>(R.id.rv_task_sign).models!!
        assertEquals(1, (days[0] as CheckInList.CheckInInfo).isSign)

        checkIn().performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("already checked in today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFinishedTaskRewardIsCollected() {
        // binding an email finishes the newcomer task "Bind your email"
        runBlocking { RetrofitClient.apiService.bindEmail("reader@example.com").apiData() }
        val scoreBefore = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }.score
        val activity = local.open(TaskCenterActivity::class.java)
        val collect = { buttonWith(activity.window.decorView, activity.getString(R.string.app_comic_task_collect)) }
        waitFor { collect() != null }

        collect()!!.performClick()
        // the reward dialog's button collects it
        val dialogButton = { activity.window.decorView.findViewById<TextView>(R.id.tv_tip_confirm) }
        waitFor { dialogButton() != null }
        dialogButton().performClick()
        waitFor { buttonWith(activity.window.decorView, activity.getString(R.string.app_comic_task_done)) != null }

        val user = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }
        assertEquals(scoreBefore + 30, user.score)
    }

    private fun buttonWith(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.id == R.id.tv_task_button && it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonWith(view.getChildAt(it), text) }
        else -> null
    }
}
