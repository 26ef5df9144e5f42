// Stand-in for the StateLayout retry-click lambda (kind 24): clicking a retry view shows the loading state.
package lambdas

import android.view.View
import com.drake.statelayout.StateLayout

class LayoutAction(@JvmField val layout: StateLayout, @JvmField val kind: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        layout.showLoading()
    }
}
