// Stand-in for Compose's ComposableLambdaImpl: a(arg, composer, changed) invokes it.
package j0

open class c_2(@JvmField val block: ((Any?, d0.j_2, Int) -> Unit)? = null) {
    fun a(arg: Any?, composer: d0.j_2, changed: Int) {
        block?.invoke(arg, composer, changed)
    }
}
