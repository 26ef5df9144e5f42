// Stand-in for a notifier runnable target (f_2 kinds 23-25): retryTarget.onRetry().
package retry

class RetryNotifier(@JvmField val retryTarget: Target) {
    fun interface Target {
        fun onRetry()
    }
}
