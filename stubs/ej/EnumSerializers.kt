// Stand-ins for kotlinx.serialization's EnumSerializer (c = the values, d = its descriptor once built) and
// EnumDescriptor (name, element count; m(name, optional) adds an element).
package ej

open class b0_2(@JvmField val c: Array<out Enum<*>>) {
    @JvmField
    var d: Any? = null
}

class a0_2(override val serialName: String, @JvmField val elementsCount: Int) : cj.g_2 {
    @JvmField
    val names = ArrayList<String>()

    /**
     * isOptional is ignored here. kotlinx.serialization's descriptor records it for each element.
     */
    fun m(name: String, isOptional: Boolean) {
        names.add(name)
    }
}
