// Stand-in for a Compose pointer-input modifier node.
package node

open class PointerInputNode
