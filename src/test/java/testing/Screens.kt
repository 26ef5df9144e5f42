package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratedor.oversea.comic.api.RetrofitClient
import com.overseapo.rubmanga.R
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import server.ComicServer

/**
 * The comic server replacement for one test, with the app's client, its analytics SDK and its web checkout
 * pointed at it, and its videos playable in the shadowed player.
 */
class LocalServer : ExternalResource() {
    lateinit var server: ComicServer
    /**
     * Every screen opened, closed in after() in reverse order.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Opens the screen; it is closed after the test, so that none is left answering events in the next one. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    override fun before() {
        // Each test gets its own server on a free port, and the properties follow it.
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        System.setProperty("torlelia.baseUrl", server.baseUrl())
        System.setProperty("payssion.checkoutUrl", server.baseUrl() + "payssion/checkout")
        // Runs after the properties are set, since each test's server listens on a different port.
        RetrofitClient.init()
        // the shadowed player plays any video the app opens (the server's or its cached copy), a minute long
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    override fun after() {
        // Newest first, each through pause, stop and destroy.
        screens.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        // Cleared so that nothing reads a stopped server's address after the test.
        System.clearProperty("comic.baseUrl")
        System.clearProperty("torlelia.baseUrl")
        System.clearProperty("payssion.checkoutUrl")
    }
}

/** Lets the requests under way answer and their results reach the main thread. */
fun settle() {
    // 20 rounds of 50 ms give about a second of idling.
    repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** Runs the main thread until the condition holds, for at most ten seconds. */
fun waitFor(what: String = "the condition", condition: () -> Boolean) {
    // The limit is 10 000 ms from now.
    val end = System.currentTimeMillis() + 10_000
    // Checked before any idling, so a condition that already holds returns at once.
    var met = condition()
    while (!met && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
        met = condition()
    }
    // On timeout the test fails, naming what it waited for.
    assertTrue("timed out waiting for $what", met)
}

/** The first shown view of the type in the tree. */
fun <T> find(view: View, type: Class<T>): T? {
    // Searches depth-first. isShown also checks the ancestors, so nothing under a hidden view is
    // returned.
    if (type.isInstance(view) && view.isShown) return type.cast(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    }
    return null
}

/** The first shown text view with the text in the tree. */
fun findText(view: View, text: String): TextView? = when {
    !view.isShown -> null
    // Only an exact match of the whole text counts.
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** The whole row of Mine's list whose title is the text. */
fun mineRow(view: View, title: String): View {
    // Throws if no shown text view has the title.
    var row: View = findText(view, title)!!
    // Climbs to the row's root; throws if no ancestor has that id.
    while (row.id != R.id.item_mine_button_root) row = row.parent as View
    return row
}
