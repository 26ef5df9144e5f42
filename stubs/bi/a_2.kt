// The minified name the code uses for kotlin's coroutine intrinsics (COROUTINE_SUSPENDED).
package bi

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
