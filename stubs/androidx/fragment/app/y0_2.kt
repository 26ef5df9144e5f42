// Stand-in for FragmentManager's static logging check under the minified name the code uses:
// J(level) = FragmentManager.isLoggingEnabled(level).
package androidx.fragment.app

class y0_2 {
    companion object {
        @JvmStatic
        fun J(level: Int): Boolean = FragmentManager.isLoggingEnabled(level)
    }
}
