// Stand-in for a broadcast handler whose static handle(intent) the broadcast runnable calls.
package receivers

import android.content.Intent
import android.util.Log

class BroadcastHandler {
    companion object {
        @JvmStatic
        fun handle(intent: Intent) {
            Log.v("BroadcastHandler", intent.toString())
        }
    }
}
