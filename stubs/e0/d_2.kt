// Stand-in for Compose's IdentityArraySet: a = size, get(index).
package e0

class d_2(private val items: Array<Any?>) {
    @JvmField
    val a: Int = items.size

    fun get(index: Int): Any? = items[index]
}
