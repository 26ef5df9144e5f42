// Stand-in for a Compose MutableVector of references: clear() and remove(element).
package collection

class ObjectVector(initial: Array<java.lang.ref.Reference<*>?>) {
    private val items = ArrayList<Any?>(initial.size)

    fun clear() = items.clear()

    fun remove(element: Any): Boolean = items.remove(element)

}
