// Stand-in for profileinstaller's ProfileInstallReceiver (not on the build); the diagnostics role only sets
// its result code.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Handles no action; profileinstaller's receiver installs or skips the profile and sets the
     * result code.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}
}
