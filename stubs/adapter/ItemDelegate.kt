// Stand-in for a delegate-adapter item type under invented names (adapter.ItemDelegate, adapter.ViewHolder):
// a delegate names its row layout and binds an item to a holder.
package adapter

import androidx.annotation.LayoutRes

abstract class ItemDelegate {

    @LayoutRes
    abstract fun layoutRes(): Int

    abstract fun bind(holder: ViewHolder, item: Any)
}
