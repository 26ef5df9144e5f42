// Stand-in for Kotlin's SuspendLambda (internal in the standard library): arity, completion, create() and
// invokeSuspend().
package ci

abstract class i_2(arity: Int, @JvmField val completion: ai.e_2?) : kotlin.jvm.internal.Lambda<Any?>(arity), ai.e_2 {
    open fun create(p1: Any?, p2: ai.e_2): ai.e_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    protected abstract fun invokeSuspend(result: Any?): Any?
}
