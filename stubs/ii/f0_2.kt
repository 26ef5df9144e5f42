// Stand-in for kotlin.jvm.internal.Reflection's typeOf under its minified name (ii.f0_2): the
// KType of a class with no type arguments, as typeOf<T>() gives it.
package ii

import kotlin.reflect.KType

object f0_2 {
    @JvmStatic
    fun b(type: Class<*>): KType = kotlin.jvm.internal.Reflection.typeOf(type)
}
