// Stand-ins for ViewCompat's elevation helpers as CoordinatorLayout's z-order comparator uses them.
package views

import android.view.View
import java.util.WeakHashMap

object ViewRegistry {
    @JvmField
    val registry = WeakHashMap<View, Any?>()
}

object ViewDepth {
    @JvmStatic
    fun getZ(view: View): Float = view.z
}
