package ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status-bar helpers of the screens: light bar (dark icons), content drawn under a transparent
 * bar, and a top bar that grows by the status bar's height so its content stays below it.
 */
object ActivityUtils {

    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun immersiveStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        // The bar is transparent and content starts under it; adaptTopBar keeps top bars clear of
        // it.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setLightStatusBar(activity, light)
    }

    // A top bar of fixed height grows by the status bar's height; its content keeps its place
    // below the bar through the added top padding.
    fun adaptTopBar(view: View) {
        val statusBarHeight = statusBarHeight(view)
        val params = view.layoutParams
        // Only a fixed height grows; wrap_content and match_parent are negative and keep theirs,
        // the padding alone making room.
        if (params != null && params.height > 0) {
            // A 144 px bar with a 72 px status bar becomes 216 px; a second call adds it again.
            params.height += statusBarHeight
            view.layoutParams = params
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    private fun statusBarHeight(view: View): Int {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the system dimen the height is 0 and the view is left as it was.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
