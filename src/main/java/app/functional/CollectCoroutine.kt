/*
 * Suspend body that takes a scope, a pressed offset and a completion through d, copies its
 * captured fields into a fresh instance and runs step 0 of a two-step state machine. When enabled,
 * step 0 passes everything to s.p_2 and hands that to ii.i0_2.K. A COROUTINE_SUSPENDED result
 * pauses it, and the resume lands in step 1, which returns Unit.
 */
package app.functional

import d0.m2_2

/**
 * Press handler body: when [enabled], runs [s.p_2] for the pressed [offset] and waits for it.
 */
class CollectCoroutine(
    @JvmField val enabled: Boolean,
    @JvmField val interactions: u.j_2,
    @JvmField val pressState: m0.s_2,
    @JvmField val conditionState: m2_2,
    completion: ai.e_2?,
) : ci.i_2(3, completion), hi.f_2 {
    /**
     * 0 before the first run, 1 after the call in step 0; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var pressScope: t.e_2? = null

    @JvmField
    var offset: Long = 0

    override fun d(value: Any?, value_: Any?, value__: Any?): Any? {
        val scope = value as t.e_2
        val pressOffset = (value_ as s0.c_2).a
        val completion = value__ as ai.e_2
        // Each call gets its own instance, so label, scope and offset are never shared between
        // presses.
        val coroutine = CollectCoroutine(enabled, interactions, pressState, conditionState, completion)
        coroutine.pressScope = scope
        coroutine.offset = pressOffset

        return coroutine.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = Unit

        when (label) {
            0 -> {
                p5.n_2.n0(result)

                val scope = pressScope
                val pressOffset = offset
                if (enabled) {
                    label = 1
                    val outcome = ii.i0_2.K(
                        s.p_2(scope, pressOffset, interactions, pressState, conditionState, null),
                        this
                    )
                    if (outcome == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }

            1 -> {
                p5.n_2.n0(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }
}
