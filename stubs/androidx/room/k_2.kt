// Stand-in for Room's InvalidationTracker.ObserverWrapper: a(tableIds) tells the observer of the changes.
package androidx.room

open class k_2 {
    open fun a(tableIds: Set<Int>) {}
}
