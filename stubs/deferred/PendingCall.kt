// Stand-in for a deferred call whose delegate is executed later (f_2 kind 21).
package deferred

class PendingCall(@JvmField val delegate: Delegate) {
    fun interface Delegate {
        fun execute()
    }
}
