// Stand-in for the per-child alignment-lines actions a layout pass runs before and after placing children.
package actions

object ChildOwnerActions {
    @JvmField val PRIMARY_BEFORE = Any()
    @JvmField val PRIMARY_AFTER = Any()
    @JvmField val SECONDARY_BEFORE = Any()
    @JvmField val SECONDARY_AFTER = Any()
}
