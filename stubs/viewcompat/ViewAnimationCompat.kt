// Stand-in for ViewCompat.postOnAnimation under the name the auto-scroll runnable uses.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object ViewAnimationCompat {
    @JvmStatic
    fun postOnAnimation(view: View, action: Runnable) = ViewCompat.postOnAnimation(view, action)
}
