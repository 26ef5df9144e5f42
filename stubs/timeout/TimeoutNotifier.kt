// Stand-in for a notifier runnable target (f_2 kinds 23-25): timeoutTarget.onTimeout().
package timeout

class TimeoutNotifier(@JvmField val timeoutTarget: Target) {
    fun interface Target {
        fun onTimeout()
    }
}
