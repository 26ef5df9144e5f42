package app.tracker

import android.app.Activity
import android.content.Intent
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity

/**
 * The task floats' way into the task centre: with(owner).start() opens it over owner.
 */
object TaskTracker {

    fun with(owner: Activity): Starter = Starter(owner)

    class Starter(private val owner: Activity) {
        fun start() {
            // owner is an Activity, so the start needs no NEW_TASK flag. No extras are sent.
            owner.startActivity(Intent(owner, TaskCenterActivity::class.java))
        }
    }
}
