// Stand-in for the list of pointer-input nodes hit by a pointer: size and items.
package node

class NodeList(@JvmField val items: Array<Any?>) {
    val size: Int get() = items.size
}
