// Stand-in for the attach-state listener a Compose view composition strategy registers.
package attach

import android.view.View

open class AttachStateListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}
}
