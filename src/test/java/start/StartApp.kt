package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ComicServer

/**
 * The start: `mvn -q -o test -Dtest=StartApp` starts the comic server replacement, then the app's
 * launcher activity (the manifest's MAIN/LAUNCHER entry) through the manifest's Application under
 * Robolectric, follows the activities it opens and prints the visible texts of the screen. Not part of the test run (surefire only picks *Test classes).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        try {
            val context = RuntimeEnvironment.getApplication()
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity: Activity? = null
            repeat(4) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                ShadowLooper.idleMainLooper()
                Thread.sleep(300)
                ShadowLooper.idleMainLooper()
                intent = shadowOf(activity).nextStartedActivity ?: return@repeat
            }
            val shown = activity!!
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?: shown.window.decorView
            println("Screen: ${shown.javaClass.name}")
            texts(root).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
