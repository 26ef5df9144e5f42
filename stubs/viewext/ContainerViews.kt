// Stand-in for customview-poolingcontainer's listener holder lookup: getListenerHolder(view).listeners.
package viewext

import android.view.View
import java.util.WeakHashMap

/**
 * Each holder sits in a weak map here, whereas customview-poolingcontainer keeps it in a tag on
 * the view.
 */
object ContainerViews {
    private val holders = WeakHashMap<View, Holder>()

    @JvmStatic
    fun getListenerHolder(view: View): Holder = holders.getOrPut(view) { Holder() }

    class Holder {
        @JvmField
        val listeners = ArrayList<Any?>()
    }
}
