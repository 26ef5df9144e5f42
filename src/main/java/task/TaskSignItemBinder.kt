/*
 * Sets up the check-in adapter together with its RecyclerView, giving it a grid layout and binding
 * each cell from its day's model.
 */
package task

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskSignItemBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.CheckInList
import com.overseapo.rubmanga.R

/**
 * The check-in calendar: one cell per day of the week with its coins, ticked once signed.
 */
object TaskSignItemBinder {
    /**
     * Seven columns, so seven days fill one row and any more wrap to the next.
     */
    val instance: BindingAdapter.(RecyclerView) -> Unit = { rv ->
        rv.layoutManager = GridLayoutManager(rv.context, 7)
        addType<CheckInList.CheckInInfo>(R.layout.task_sign_item)
        onBind {
            val binding = getBinding<TaskSignItemBinding>()
            val day = getModel<CheckInList.CheckInInfo>()
            // A gold of 20 shows as "+20".
            binding.tvTaskSignItemGold.text = "+${day.gold}"
            // Only isSign 1 counts as signed; any other value shows the unchecked icon.
            binding.ivTaskSignStatus.setImageResource(
                if (day.isSign == 1) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
            )
        }
    }
}
