// Stand-in for kotlinx.serialization's empty SerializersModule (b_2.a).
package hj

object b_2 {
    @JvmField
    val a = Any()
}
