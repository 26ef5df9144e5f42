// Stand-in for emoji2's named thread factory (ConcurrencyHelpers) under the minified name the code uses.
package androidx.emoji2.text

import java.util.concurrent.ThreadFactory

class a_2(@JvmField val name: String, @JvmField val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
