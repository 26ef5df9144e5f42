// Stand-ins for Coil's ViewSizeResolver (view) and its pre-draw listener.
package sizing

import android.view.View
import android.view.ViewTreeObserver

open class ViewSizer(@JvmField val view: View)

/**
 * Only lets the draw go ahead; Coil's listener also reads the size and removes itself.
 */
open class PreDrawWaiter : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true
}
