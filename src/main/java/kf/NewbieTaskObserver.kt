package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * A task the server counted (its id): when it is the newcomer reading task, it is done.
 */
class NewbieTaskObserver(private val activity: ReadActivity) : (Int) -> Unit {
    override fun invoke(taskId: Int) {
        // Another task's id, or no pending task, leaves it unchanged.
        if (activity.newbieTask?.id == taskId) {
            activity.newbieTask = null
        }
    }
}
