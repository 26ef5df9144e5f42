// Stand-in for androidx.browser's CustomTabs callback wrapper under the minified name the code uses:
// b = the wrapped callback that gets onNavigationEvent.
package n

import android.os.Bundle

class g_2(@JvmField val b: Callback) {
    open class Callback {
        open fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {}
    }
}
