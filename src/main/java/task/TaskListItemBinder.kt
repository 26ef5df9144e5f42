/*
 * Sets up the adapter as an extension lambda on the adapter and its RecyclerView: onBind fills
 * each row from its task, and a tap on the row's button goes to the hosting TaskCenterActivity.
 */
package task

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.overseapo.rubmanga.R

/**
 * The task centre's task rows: icon, title, subtitle with the progress, the coins, and a button
 * by status (0 the task's own text, 1 collect, 2 done) that the screen handles.
 */
object TaskListItemBinder {
    val instance: BindingAdapter.(RecyclerView) -> Unit = {
        addType<Task.TaskType.TaskItem>(R.layout.item_task)
        onBind {
            val item = getModel<Task.TaskType.TaskItem>()
            findView<ImageView>(R.id.iv_task_icon).load(item.icon)
            findView<TextView>(R.id.tv_task_title).text = item.title
            // Progress shows only for repeatable tasks: maxCount 3 with 1 done appends the
            // progress string formatted with 1 and 3, while maxCount 1 shows the subtitle alone.
            findView<TextView>(R.id.tv_task_sub_title).text = if (item.maxCount > 1) {
                "${item.subTitle} " + context.getString(R.string.app_comic_task_progress, item.completedCount, item.maxCount)
            } else {
                item.subTitle
            }
            findView<TextView>(R.id.tv_task_coin).text = context.getString(R.string.app_comic_task_gold, item.coin)
            val button = findView<TextView>(R.id.tv_task_button)
            // Any status other than 0 or 1 shows the done text.
            when (item.status) {
                0 -> button.text = item.buttonText
                1 -> button.setText(R.string.app_comic_task_collect)
                else -> button.setText(R.string.app_comic_task_done)
            }
            // Done tasks are dimmed to half opacity and every other status is reset to full,
            // because a recycled row keeps its last alpha.
            button.alpha = if (item.status == 2) 0.5f else 1f
        }
        onClick(R.id.tv_task_button) {
            (context as TaskCenterActivity).onTaskClick(getModel())
        }
    }
}
