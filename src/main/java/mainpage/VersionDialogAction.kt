package mainpage

import com.dratedor.oversea.comic.ui.home.MainActivity

/**
 * Confirm of the update prompt (config.version): kind 1, the optional update, opens the store page;
 * kind 2, the forced one, opens it and closes the main screen, so the old version is not used.
 */
class VersionDialogAction(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        MainActivity.openGooglePlay(activity)
        // Only kind 2 closes the screen; with kind 1 it stays behind the store page.
        if (kind == 2) activity.finish()
    }
}
