// Stand-ins for the Compose foundation lambdas and effect results that the focusable / hoverable factories
// (FocusModifierFactory) and ComposeBlock build: the interaction disposers, the focus semantics, properties
// and change handlers, the focused modifier, the hover reset effect and pointer block, and the cleanup
// results of the press and focus-pin effects.
package app.functional

import focus.FocusHandle
import input.InputModes
import interaction.InteractionStream
import modifier.ModifierChain
import runtime.DisposableResult
import snapshot.MutableValue

class InteractionDisposer(
    @JvmField val state: MutableValue,
    @JvmField val source: InteractionStream?,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = object : DisposableResult {
        override fun dispose() {
            state.value = null
        }
    }
}

class EnabledDisposer(
    @JvmField val enabled: Boolean,
    @JvmField val scope: Any?,
    @JvmField val state: MutableValue,
    @JvmField val source: InteractionStream?,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = object : DisposableResult {}
}

class FocusedModifier : ModifierChain

class FocusSemanticsBlock(
    @JvmField val kind: Int,
    @JvmField val focused: MutableValue,
    @JvmField val requester: FocusHandle,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = Unit
}

class FocusChangeHandler(
    @JvmField val scope: Any?,
    @JvmField val focused: MutableValue,
    @JvmField val pinnedHandle: MutableValue,
    @JvmField val interaction: MutableValue,
    @JvmField val source: InteractionStream?,
    @JvmField val scrollRequester: Any?,
) : Function1<Any?, Any?> {
    /**
     * In this stub only the focused flag is set, unlike Compose's focusable, which also emits
     * focus and unfocus interactions to its interaction source.
     */
    override fun invoke(state: Any?): Any? {
        focused.value = state == true
        return Unit
    }
}

class FocusPropertiesBlock(@JvmField val inputModes: InputModes?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(properties: Any?): Any? = Unit
}

class HoverResetEffect(
    @JvmField val enabled: Boolean,
    @JvmField val hover: MutableValue,
    @JvmField val source: InteractionStream?,
    @JvmField val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * When disabled, this stub only clears the hover state, unlike Compose's hoverable, which also
     * emits a hover exit interaction to its source.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (!enabled) hover.value = null
        return Unit
    }
}

class HoverPointerBlock(
    @JvmField val scope: Any?,
    @JvmField val source: InteractionStream?,
    @JvmField val hover: MutableValue,
    @JvmField val continuation: Any?,
)

class PressCleanupResult(
    @JvmField val pressState: MutableValue?,
    @JvmField val interactions: Map<*, *>?,
    @JvmField val source: InteractionStream?,
) : DisposableResult {
    override fun dispose() {
        pressState?.value = null
    }
}

class ClearStateResult(@JvmField val state: MutableValue?, @JvmField val kind: Int) : DisposableResult {
    override fun dispose() {
        state?.value = null
    }
}
