// Stand-in for Compose's hit-path Node: the pointer-input node it wraps, whether it is in the hit path and
// the pointer ids that reached it.
package pointer

import node.PointerInputNode

class HitNode(@JvmField val modifierNode: PointerInputNode) : HitNodeParent() {
    @JvmField
    var inHitPath: Boolean = true

    @JvmField
    val pointerIds: MutableList<PointerId> = ArrayList()
}
