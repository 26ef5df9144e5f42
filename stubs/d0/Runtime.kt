// Stand-ins for minified Compose runtime types: j_2 = Composer, z_2 = ComposerImpl (y() = skipping,
// S() = skipToGroupEnd), e1_2 = CompositionLocal, a0_2.a = a composition local, m1 = ProvidedValue,
// m2_2 = State (value), i2_2 = MutableState (d(value) sets it), n0_2.a / a2_2.a = default frame clocks.
package d0

interface j_2

open class z_2 : j_2 {
    /**
     * Always false here, so callers never skip. Compose's skipping can be true.
     */
    open fun y(): Boolean = false

    open fun S() {}
}

open class e1_2

object a0_2 {
    @JvmField
    val a = e1_2()
}

class m1(@JvmField val local: e1_2?, @JvmField val value: Any?)

open class m2_2(@JvmField var value: Any?)

open class i2_2(value: Any?) : m2_2(value) {
    fun d(newValue: Any?) {
        value = newValue
    }
}

object n0_2 {
    @JvmField
    val a = Any()
}

object a2_2 {
    @JvmField
    val a = Any()
}

/** Stand-in for the Recomposer's composition type as MultiLambda kind 4 passes it. */
open class j0_2

/** Stand-in for CompositionImpl: w(value) records a value read in it. */
open class f0_2 : j0_2() {
    open fun w(value: Any?) {}
}
