// Minified names the code uses for a kotlinx.coroutines result type (e0_2) and a few helpers (i0_2):
// K(block, continuation) runs a suspending block, d(x, y) packs an IntOffset, M(looper) makes a main-thread
// Handler, n0 / f0 look up serializers (kotlinx.serialization's serializersForParameters /
// constructSerializerForGivenTypeArgs, which find none here).
package ii

import android.os.Handler
import android.os.Looper

open class e0_2 {
    @JvmField
    var a: Any? = null
}

object i0_2 {
    @JvmStatic
    fun K(block: Any?, continuation: ai.e_2): Any? = block

    @JvmStatic
    fun d(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun M(looper: Looper): Handler = Handler(looper)

    @JvmStatic
    fun n0(module: Any?, types: List<kotlin.reflect.KType>, failOnMissing: Boolean): List<Any?>? = types.map { null }

    @JvmStatic
    fun f0(clazz: kotlin.reflect.KClass<Any>, types: List<kotlin.reflect.KType>, serializers: List<Any?>): SerializerHandle? = null
}

/** The serializer handle n0 / f0 give (kotlinx.serialization's KSerializer, not on the build). */
class SerializerHandle(@JvmField val clazz: kotlin.reflect.KClass<*>, @JvmField val nullable: Boolean)
