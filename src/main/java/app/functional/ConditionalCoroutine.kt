/*
 * Two-argument suspend body: invoke makes a fresh copy through create and runs it. Step 0 calls
 * s.d0_2.c only when enabled is false. If that returns COROUTINE_SUSPENDED, the coroutine pauses
 * and later resumes in step 1, which just returns Unit.
 */
package app.functional

/**
 * Runs [s.d0_2.c] once, only while [enabled] is false.
 */
class ConditionalCoroutine(
    @JvmField val enabled: Boolean,
    @JvmField val pressState: m0.s_2,
    @JvmField val interactions: u.j_2,
    completion: ai.e_2?,
) : ci.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as si.y_2, p2 as ai.e_2) as ConditionalCoroutine).invokeSuspend(Unit)

    override fun create(p1: Any?, p2: ai.e_2): ai.e_2 =
        ConditionalCoroutine(enabled, pressState, interactions, p2)

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                p5.n_2.n0(result)
                if (!enabled) {
                    // Set before the call so that a resume after suspension enters step 1 instead
                    // of repeating step 0.
                    label = 1
                    if (s.d0_2.c(interactions, pressState, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }

            1 -> {
                p5.n_2.n0(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
