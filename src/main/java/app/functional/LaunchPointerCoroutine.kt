/*
 * Pointer-input suspend body: create copies the captured states into a new instance holding the
 * pointer scope, and invoke runs it. Step 0 writes the centre of the node's size into centerState.
 * It then builds a CollectCoroutine press handler and a ValueCallback tap handler from the same
 * enabled flag and states, and passes them with the scope to t.n_2 for ii.i0_2.K.
 */
package app.functional

import d0.i2_2
import d0.m2_2

/**
 * Pointer input body: stores the centre of the node in [centerState] and then waits for
 * press and tap gestures.
 */
class LaunchPointerCoroutine(
    @JvmField val centerState: m0.s_2,
    @JvmField val enabled: Boolean,
    @JvmField val interactions: u.j_2,
    @JvmField val pressState: m0.s_2,
    @JvmField val conditionState: m2_2,
    @JvmField val onTapState: m2_2,
    completion: ai.e_2?,
) : ci.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    @JvmField
    var pointerScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as c1.w_2, p2 as ai.e_2) as LaunchPointerCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = Unit

        when (label) {
            0 -> {
                p5.n_2.n0(result)

                val scope = pointerScope as c1.w_2
                val coordinates = (scope as c1.u_2).a
                // Without coordinates the size is 0, so the stored centre is the origin.
                val size = if (coordinates != null) coordinates.n() else 0L
                // The upper 32 bits of the packed size are halved for x, so a width of 200 gives
                // 100; the other half comes from w1.h_2.a(size) / 2.
                val center = ii.i0_2.d((size shr 32).toInt() / 2, w1.h_2.a(size) / 2)
                val offset = p5.n_2.h((center shr 32).toInt(), w1.g_2.a(center))
                (centerState as i2_2).d(s0.c_2(offset))
                val pressHandler = CollectCoroutine(enabled, interactions, pressState, conditionState, null)
                val tapHandler = ValueCallback(enabled, onTapState)
                label = 1
                val pressScope = t.e_2(scope)
                val outcome = ii.i0_2.K(t.n_2(scope, pressHandler, tapHandler, pressScope, null), this)
                if (outcome == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                p5.n_2.n0(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }

    override fun create(p1: Any?, p2: ai.e_2): ai.e_2 {
        val coroutine = LaunchPointerCoroutine(centerState, enabled, interactions, pressState, conditionState, onTapState, p2)
        coroutine.pointerScope = p1
        return coroutine
    }
}
