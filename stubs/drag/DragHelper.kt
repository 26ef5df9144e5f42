// Stand-in for ViewDragHelper as its idle runnable uses it: setDragState(state).
package drag

open class DragHelper {
    @JvmField
    var dragState: Int = 0

    open fun setDragState(state: Int) {
        dragState = state
    }
}
