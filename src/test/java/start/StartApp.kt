package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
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
 * Robolectric, agrees to the privacy agreement, follows the activities it opens and prints the visible texts of the screen. Not part of the test run (surefire only picks *Test classes).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        private lateinit var server: ComicServer

        // The settings are there before the manifest's App starts: the app, its analytics SDK and its
        // web checkout talk to the server on this machine
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 takes a free port, and the three properties below all point at it.
            server = ComicServer.start(0)
            System.setProperty("comic.baseUrl", server.baseUrl())
            System.setProperty("torlelia.baseUrl", server.baseUrl())
            System.setProperty("payssion.checkoutUrl", server.baseUrl() + "payssion/checkout")
        }
    }

    @Test
    fun start() {
        try {
            val context = RuntimeEnvironment.getApplication()
            // Fails at once if the manifest has no launcher activity.
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity: Activity? = null
            // Follows at most four screens in a row and stops early when one opens no other.
            for (step in 1..4) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                // setup() runs create, start, postCreate, resume and visible, so the screen is
                // laid out before it is searched.
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                ShadowLooper.idleMainLooper()
                // The first launch asks for the privacy agreement: agree, as a user would
                activity!!.window.decorView.findViewById<View>(com.overseapo.rubmanga.R.id.tv_center_tip_confirm)
                    ?.takeIf { it.isShown }?.let { println("Agreed to the privacy agreement"); it.performClick() }
                // Gives background work time to post its results, which the next idle then runs.
                Thread.sleep(300)
                ShadowLooper.idleMainLooper()
                // Robolectric starts no activity by itself. The intent is taken here and built on
                // the next turn.
                intent = shadowOf(activity).nextStartedActivity ?: break
            }
            // The last screen reached, at most four steps on.
            val shown = activity!!
            // the screen's requests answer before it is read
            repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            // A dialog that is still showing covers the screen, so its texts are read instead.
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?: shown.window.decorView
            println("Screen: ${shown.javaClass.name}")
            texts(root).forEach { println("  $it") }
        } finally {
            // Stopped even when a step throws; startServer started it once for the class.
            server.stop()
        }
    }

    /**
     * Walks depth-first in child order, leaving out hidden subtrees and blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
