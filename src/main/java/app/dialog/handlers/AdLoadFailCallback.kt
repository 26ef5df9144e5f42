package app.dialog.handlers

import com.dratedor.oversea.comic.view.dialog.AdLoadFailDialog

/**
 * Runs after the ad-load-fail dialog has closed: action 0 the retry callback, any other the close
 * callback.
 */
class AdLoadFailCallback(private val dialog: AdLoadFailDialog, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // A null callback does nothing.
            0 -> dialog.retryCallback?.invoke()
            else -> dialog.closeCallback?.invoke()
        }
    }
}
