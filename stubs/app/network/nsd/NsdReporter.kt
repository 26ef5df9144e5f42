// Stand-in for the SDK reporter the NSD registration listener tells of a failed or renamed registration.
package app.network.nsd

import android.util.Log

object NsdReporter {
    @JvmStatic
    fun report(tag: String) {
        Log.w("NsdRegistration", "registration failed: $tag")
    }
}
