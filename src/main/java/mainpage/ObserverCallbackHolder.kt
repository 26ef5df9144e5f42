package mainpage

import be.AppData
import com.dratedor.oversea.comic.model.Task

/**
 * The main screen's task list observer: the list is kept as AppData.task, where the reader finds its
 * newcomer tasks.
 */
object ObserverCallbackHolder : (Task?) -> Unit {
    override fun invoke(task: Task?) {
        // A null list is stored too, replacing the one before.
        AppData.task = task
    }
}
