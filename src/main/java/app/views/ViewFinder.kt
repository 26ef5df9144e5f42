package app.views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * Child look-up of the dialogs' hand-written bindings: the view with that id inside root, or null.
 */
object ViewFinder {
    /**
     * Looks only below root; root itself is never returned, and a root that is not a ViewGroup
     * gives null.
     */
    fun findChildView(root: View, @IdRes id: Int): View? = ViewBindings.findChildViewById(root, id)
}
