/*
 * A task float 240 dp above the bottom; its taps go to a DebouncedClickListener given 21 and this
 * holder.
 */
package app.task

import androidx.appcompat.app.AppCompatActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R

/**
 * The reader's task float.
 */
class SignInTaskHolder(owner: AppCompatActivity) : FloatHolder(owner, R.mipmap.icon_mine_task, 240) {
    init {
        layout.setOnClickListener(DebouncedClickListener(21, this))
    }
}
