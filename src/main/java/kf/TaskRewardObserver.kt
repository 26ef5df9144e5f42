package kf

import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * A task reward was collected: the user's balance is loaded again.
 */
class TaskRewardObserver(private val activity: ReadActivity) : (Task.TaskType.TaskItem) -> Unit {
    override fun invoke(item: Task.TaskType.TaskItem) {
        // The item itself is not read; the new balance comes with the user info.
        activity.userViewModel.loadUserInfo()
    }
}
