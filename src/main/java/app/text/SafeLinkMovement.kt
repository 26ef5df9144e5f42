package app.text

import android.text.method.LinkMovementMethod

/**
 * Movement method that makes the clickable spans of a TextView answer taps; one instance is shared.
 */
class SafeLinkMovement : LinkMovementMethod() {
    companion object {
        /**
         * Starts null and is never created here, so a reader may get null.
         */
        var instance: SafeLinkMovement? = null
    }
}
