// Stand-in for BRV's RecyclerView.models setter under an invented name (listutil.bindList): the list's
// models become the given ones.
package listutil

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models

fun RecyclerView.bindList(list: List<Any?>?) {
    models = list
}
