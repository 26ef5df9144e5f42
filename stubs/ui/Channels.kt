// Stand-ins for kotlinx.coroutines channel pieces the merged lambdas name: MessageChannel (close, poll),
// FailedResult (a failed poll), ChannelSymbols.SENTINEL and ChannelCore.onUndelivered.
package ui

open class MessageChannel {
    private val queue = java.util.ArrayDeque<Any>()

    @JvmField
    var closeCause: Throwable? = null

    /**
     * Always true and replaces the cause; kotlinx returns false once already closed.
     */
    fun close(cause: Throwable?): Boolean {
        closeCause = cause
        return true
    }

    fun poll(): Any? = queue.poll()

    fun offer(element: Any): Boolean = queue.offer(element)
}

class FailedResult(@JvmField val cause: Throwable?)

object ChannelSymbols {
    @JvmField
    val SENTINEL = Any()
}

open class ChannelCore {
    @JvmField
    var onUndelivered: Function1<Any?, Any?>? = null
}
