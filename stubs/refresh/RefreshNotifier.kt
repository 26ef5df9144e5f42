// Stand-in for a notifier runnable target (f_2 kinds 23-25): refreshTarget.onRefresh().
package refresh

class RefreshNotifier(@JvmField val refreshTarget: Target) {
    fun interface Target {
        fun onRefresh()
    }
}
