// Stand-ins for Firebase components pieces under their minified names: g_2 = ComponentRegistrarProcessor
// (b(registrar)), e_2 = ComponentFactory (d(container)), u_2 = Qualified (u_2(qualifier, type); a(type)).
package f9

import com.google.firebase.components.ComponentRegistrar

interface g_2 {
    fun b(registrar: ComponentRegistrar): List<*>
}

interface e_2 {
    fun d(container: androidx.appcompat.widget.i4_2): Any
}

class u_2(@JvmField val qualifier: Class<*>, @JvmField val type: Class<*>) {
    companion object {
        @JvmStatic
        fun a(type: Class<*>): u_2 = u_2(Annotation::class.java, type)
    }
}
