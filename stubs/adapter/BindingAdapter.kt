// Stand-in for the BRV BindingAdapter view of the swipe-to-delete callback (TaskRunnable type 7):
// headers, items and headerCount(), the members that callback reads.
package adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val headers: MutableList<Any?> = ArrayList()

    @JvmField
    var items: List<Any?> = ArrayList()

    fun headerCount(): Int = headers.size
}
