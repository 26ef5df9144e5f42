// Stand-in for Compose's hit-path NodeParent: children, buildCache and the main and final dispatch passes.
package pointer

import layout.Coordinates

open class HitNodeParent {
    @JvmField
    val children = Children()

    open fun buildCache(changes: Map<*, *>, coordinates: Coordinates, event: InternalPointerEvent, isInBounds: Boolean): Boolean {
        var changed = false
        for (i in 0 until children.size) {
            changed = (children.content[i] as HitNodeParent).buildCache(changes, coordinates, event, isInBounds) || changed
        }
        return changed
    }

    open fun dispatchMainEventPass(changes: Map<*, *>, coordinates: Coordinates, event: InternalPointerEvent, isInBounds: Boolean): Boolean {
        var dispatched = false
        for (i in 0 until children.size) {
            dispatched = (children.content[i] as HitNodeParent).dispatchMainEventPass(changes, coordinates, event, isInBounds) || dispatched
        }
        return dispatched
    }

    open fun dispatchFinalEventPass(event: InternalPointerEvent): Boolean {
        var dispatched = false
        for (i in 0 until children.size) {
            dispatched = (children.content[i] as HitNodeParent).dispatchFinalEventPass(event) || dispatched
        }
        return dispatched
    }

    class Children {
        @JvmField
        var content: Array<Any?> = arrayOfNulls(16)

        @JvmField
        var size: Int = 0

        fun add(element: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = element
        }
    }
}
