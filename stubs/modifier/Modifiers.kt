// Stand-ins for Compose's Modifier chain as the focus factory builds it: then(other), the empty chain and a
// single element.
package modifier

interface ModifierChain {
    fun then(other: ModifierChain): ModifierChain = if (other === Modifiers.EMPTY) this else Combined(this, other)

    class Element(@JvmField val value: Any?) : ModifierChain

    class Combined(@JvmField val outer: ModifierChain, @JvmField val inner: ModifierChain) : ModifierChain
}

object Modifiers {
    @JvmField
    val EMPTY: ModifierChain = object : ModifierChain {
        override fun then(other: ModifierChain): ModifierChain = other
    }
}
