package shelf

import ae.EventMessage
import android.view.View
import app.collect.CollectFragment
import org.greenrobot.eventbus.EventBus

/**
 * The app's click listeners merged into com.facebook.internal.o0_2. Kind 4, the shelf's
 * edit button: the tab shown (history 1024, collection 1026) enters or leaves edit mode, and the
 * shelf's button follows (1025). Kind 5, the collection's select-all button: every row is
 * checked, or unchecked when all already are.
 */
class ShelfEditClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val shelf = target as ShelfFragment
                // The new mode is the opposite of the shelf's current one, and both events carry
                // it.
                val editing = !shelf.editMode
                // Tab 2 goes to the collection (1026). Any other tab goes to history (1024).
                EventBus.getDefault().post(EventMessage(if (shelf.currentTab == 2) 1026 else 1024, editing))
                EventBus.getDefault().post(EventMessage(1025, editing))
            }
            else -> {
                val owner = target as CollectFragment
                val adapter = owner.collectAdapter
                // If not all rows are checked, every row is checked. If all are, every row is
                // unchecked.
                val checked = !owner.allChecked
                // An empty list changes nothing.
                for (position in 0 until adapter.modelCount) {
                    adapter.setChecked(position, checked)
                }
            }
        }
    }
}
