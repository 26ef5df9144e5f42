/*
 * Builds a FloatHolder with the task icon and 320, and sends taps on its layout through a
 * DebouncedClickListener of kind 18.
 */
package app.task

import androidx.appcompat.app.AppCompatActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R

/**
 * The main screen's check-in float.
 */
class CheckInTaskHolder(owner: AppCompatActivity) : FloatHolder(owner, R.mipmap.icon_mine_task, 320) {
    init {
        layout.setOnClickListener(DebouncedClickListener(18, this))
    }
}
