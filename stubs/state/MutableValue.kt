// Stand-in for Compose's SnapshotMutableState as the local provider keeps it.
package state

open class MutableValue(@JvmField var value: Any?) : app.support.ValueHolder, app.support.PolicyValue {
    /**
     * Plain assignment; Compose's state checks its policy and records the write in the snapshot.
     */
    override fun setValue(value: Any?) {
        this.value = value
    }
}
