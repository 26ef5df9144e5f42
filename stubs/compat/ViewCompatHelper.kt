// Stand-in for ViewCompat.postOnAnimation under the name DispatchRunnable uses.
package compat

import android.view.View
import androidx.core.view.ViewCompat

object ViewCompatHelper {
    @JvmStatic
    fun postOnAnimation(view: View, action: Runnable) = ViewCompat.postOnAnimation(view, action)
}
