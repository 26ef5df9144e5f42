// Stand-in for BRV's minified BindingViewHolder (z5.c_2): the holder is BRV's own
// BindingViewHolder; d() is its model and d its cached view binding, under the names the binders use.
package z5

import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter

typealias c_2 = BindingAdapter.BindingViewHolder

/** The row's model (BindingViewHolder.getModel). */
fun BindingAdapter.BindingViewHolder.d(): Any? = getModel<Any?>()

/** The row's cached view binding (BindingViewHolder.viewBinding). */
var BindingAdapter.BindingViewHolder.d: ViewBinding?
    get() = viewBinding
    set(value) {
        viewBinding = value
    }
