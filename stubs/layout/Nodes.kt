// Stand-ins for Compose's LayoutNode and its layout delegates as the placement lambdas read them: Node (depth,
// children, place orders, usages, inner layout), NodeDelegate / PrimaryPassDelegate / SecondaryPassDelegate,
// NodeLayout (getResult().placeChildren()) and LayoutUsage.
package layout

enum class LayoutUsage { InMeasureBlock, InLayoutBlock, NotUsed }

open class Node(@JvmField val depth: Int = 0) {
    @JvmField
    val children = Children()

    @JvmField
    val layoutDelegate = NodeDelegate(this)

    @JvmField
    var nextPlaceOrder: Int = 0

    @JvmField
    var previousPlaceOrder: Int = Int.MAX_VALUE

    @JvmField
    var placeOrder: Int = Int.MAX_VALUE

    @JvmField
    var primaryUsage: LayoutUsage = LayoutUsage.NotUsed

    @JvmField
    var secondaryUsage: LayoutUsage = LayoutUsage.NotUsed

    @JvmField
    var orderChanged: Boolean = false

    @JvmField
    var placed: Boolean = false

    fun getChildren(): Children = children

    fun getInnerLayout(): NodeLayout = NodeLayout()

    fun markOrderChanged() {
        orderChanged = true
    }

    fun invalidateOrder() {}

    fun markNotPlaced() {
        placed = false
    }

    class Children {
        @JvmField
        var content: Array<Any?> = arrayOfNulls(0)

        val size: Int get() = content.size
    }
}

open class NodeDelegate(@JvmField val node: Node) {
    @JvmField
    var secondaryPass: SecondaryPassDelegate? = null
}

open class NodeLayout {
    fun getResult(): Result = Result()

    class Result {
        // Places nothing, whereas Compose's MeasureResult.placeChildren runs the layout's
        // placement block.
        fun placeChildren() {}
    }
}

open class PrimaryPassDelegate {
    open fun forEachChildOwner(action: Any?) {}
}

open class SecondaryPassDelegate(@JvmField val layoutDelegate: NodeDelegate) {
    @JvmField
    var placed: Boolean = false

    @JvmField
    var placedBefore: Boolean = false

    open fun forEachChildOwner(action: Any?) {}

    fun markDetached() {
        placed = false
    }
}
