// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the Kotlin library) under an
// invented package: COROUTINE_SUSPENDED is the marker a suspending call returns.
package coroutinestate

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
