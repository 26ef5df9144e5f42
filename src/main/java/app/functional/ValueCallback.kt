/*
 * One-argument callback. The two-argument constructor builds kind 0 with a real enabled flag; that
 * kind reads the offset and calls the function held in the state only when enabled. The (state,
 * kind) constructor always sets enabled to false, so a kind 0 built that way never calls the
 * function. Every other kind passes p1 to a_2.n and then throws.
 */
package app.functional

import d0.m2_2
import kotlin.jvm.internal.Intrinsics

/**
 * Kind 0 runs the function held in [state] when [enabled]; every other kind always throws.
 */
class ValueCallback : kotlin.jvm.internal.Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val state: Any?

    @JvmField
    val enabled: Boolean

    constructor(state: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.state = state
        this.enabled = false
    }

    constructor(enabled: Boolean, onTapState: m2_2) : super(1) {
        this.kind = 0
        this.enabled = enabled
        this.state = onTapState
    }

    // The receiver of these kinds is never supplied, so the null check always fails.
    fun rejectMissingReceiver() {
        when (kind) {
            1, 2, 3 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }

            else -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$null")
                throw NullPointerException()
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The cast of p1 to s0.c_2 runs first and throws ClassCastException for any other
            // type, even when disabled.
            0 -> {
                (p1 as s0.c_2).a
                if (enabled) {
                    ((state as m2_2).value as Function0<Any?>).invoke()
                }
                Unit
            }

            else -> {
                com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(p1)
                rejectMissingReceiver()
                throw NullPointerException()
            }
        }
    }
}
