package app.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import be.AppData

/**
 * Contact customer service: the address the server's config names (onlineCustomer: a web page or a
 * mail address) is opened by the app that handles it. Without one, nothing happens.
 */
object ContactServiceHelper {

    fun open(activity: Activity) {
        val url = AppData.config?.contactUrl
        // With no address configured, or a blank one, the tap does nothing.
        if (url.isNullOrBlank()) return
        try {
            // With no app to handle the address, the exception is caught and the tap does nothing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app on the device handles it
        }
    }
}
