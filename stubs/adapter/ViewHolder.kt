// Stand-in for a delegate-adapter holder under an invented name (adapter.ViewHolder): a row view and its
// child look-up.
package adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> findViewById(@IdRes id: Int): T = itemView.findViewById(id)
}
