// The minified name the code uses for kotlin.Unit (z_2.a).
package yh

object z_2 {
    @JvmField
    val a: Unit = Unit
}
