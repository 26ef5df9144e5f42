/*
 * Builds composed modifier chains; kind selects the branch. Kind 0 wires focus handling: it
 * remembers a coroutine scope, a focus interaction, a focused flag, a FocusHandle and a scroll
 * requester. Kind 1 adds focus properties and defers to a kind-0 factory. Kind 2 tracks hover
 * through a pointer input block. Other kinds attach a pointer icon block. Each branch brackets its
 * work in balanced startGroup/endGroup calls and uses the remember pattern, where a stored value
 * equal to ComposeConstants.EMPTY is created once and then reused. The companion emits enter and
 * exit interactions and keeps the held enter in a MutableCell, so each exit pairs with its enter.
 */
package app.functional

import androidx.compose.ui.focus.FocusTargetModifierNode

import constants.ComposeConstants

import focus.FocusHandle

import functions.OneArgFunction
import functions.ThreeArgFunction
import functions.TwoArgFunction

import input.InputModes

import interaction.EnterInteraction
import interaction.ExitInteraction
import interaction.InteractionStream

import lambdas.ArityLambda

import layout.PinLocals

import modifier.ModifierChain
import modifier.Modifiers

import pointer.CursorIcon
import pointer.HoverIconBlock
import pointer.IconService
import pointer.PointerInputs

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerDefaults
import runtime.InputBlockElement
import runtime.KeyedInputBlockElement
import runtime.MutableCell
import runtime.ScopeHolder

import scrolling.ScrollRequester
import scrolling.ScrollRequesterElement
import scrolling.ScrollRequesterImpl

import semantics.SemanticsModifiers

import snapshot.MutableValue

import util.Inspectables

// One class for several composed modifier factories; kind selects which body runs.
class FocusModifierFactory private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val enabled: Boolean
) : ArityLambda(3), ThreeArgFunction {

    /**
     * Without an explicit kind the factory is kind 1. The focusable wrapper uses the
     * three-argument form to build its kind-0 inner factory.
     */
    constructor(source: InteractionStream, enabled: Boolean) : this(1, source, enabled)
    constructor(source: InteractionStream, enabled: Boolean, kind: Int) : this(kind, source, enabled)

    /**
     * Only the modifier chain and the composer shape the result.
     */
    override fun invoke(value0: Any?, value1: Any?, value2: Any?): Any? {
        val chain = value0 as ModifierChain
        val context = value1 as ComposeContext
        (value2 as Number).toInt()
        return composeModifier(chain, context)
    }

    /**
     * result starts as Modifiers.EMPTY and is returned unchanged when a branch's condition fails.
     * Only the last branch builds on the incoming chain, so kinds 0 and 2 drop it.
     */
    fun composeModifier(chain: ModifierChain, context: ComposeContext): ModifierChain {
        val noInspection = androidx.compose.ui.platform.t_2.t
        val empty = ComposeConstants.EMPTY
        var result: ModifierChain = Modifiers.EMPTY
        return when (kind) {
            0 -> {
                val composer = context as ComposeContextImpl
                // Every start in this branch has a matching endGroup(false) on both the enabled
                // and disabled paths; the final end closes this outer group.
                composer.startGroup(1871352361)
                val marker = ComposerDefaults.marker
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                // EMPTY means this slot has no stored value yet. The holder is made once from the
                // composer's coroutine scope and reused on every recomposition.
                if (scopeHolder === empty) {
                    val contextScope = com.facebook.appevents.q_2.n(composer)
                    val holder = ScopeHolder(contextScope)
                    composer.updateRemembered(holder)
                    scopeHolder = holder
                }
                composer.endGroup(false)
                val scope = (scopeHolder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startGroup(-492369756)
                var interactionState = composer.rememberedValue()
                if (interactionState === empty) {
                    // The focus interaction starts as null, meaning no interaction is held yet.
                    interactionState = com.facebook.appevents.l_2.E(null)
                    composer.updateRemembered(interactionState)
                }
                composer.endGroup(false)
                val focusedInteraction = interactionState as MutableValue
                composer.startGroup(-492369756)
                var focusedFlag = composer.rememberedValue()
                if (focusedFlag === empty) {
                    // The focused flag starts false and is read through readFlag.
                    focusedFlag = com.facebook.appevents.l_2.E(false)
                    composer.updateRemembered(focusedFlag)
                }
                composer.endGroup(false)
                val isFocused = focusedFlag as MutableValue
                composer.startGroup(-492369756)
                var requester = composer.rememberedValue()
                if (requester === empty) {
                    requester = FocusHandle()
                    composer.updateRemembered(requester)
                }
                composer.endGroup(false)
                val focusRequester = requester as FocusHandle
                composer.startGroup(-492369756)
                var scrollHandle = composer.rememberedValue()
                if (scrollHandle === empty) {
                    scrollHandle = ScrollRequesterImpl()
                    composer.updateRemembered(scrollHandle)
                }
                composer.endGroup(false)
                val scrollRequester = scrollHandle as ScrollRequester
                val source = state as InteractionStream?
                composer.startGroup(511388516)
                // or, not ||, makes both changed calls run every time. The disposer is rebuilt
                // whenever either the interaction state or the source changes.
                val sourceChanged = composer.changed(focusedInteraction) or composer.changed(source)
                var disposer = composer.rememberedValue()
                if (sourceChanged || disposer === empty) {
                    disposer = InteractionDisposer(focusedInteraction, source, 0)
                    composer.updateRemembered(disposer)
                }
                composer.endGroup(false)
                com.facebook.appevents.q_2.b(source, disposer as OneArgFunction, composer)
                // EnabledDisposer is built anew on each composition rather than remembered. It is
                // handed over with enabled as the accompanying key.
                com.facebook.appevents.q_2.b(enabled, EnabledDisposer(enabled, scope, focusedInteraction, source), composer)
                // When disabled, none of the focus modifiers are built and the branch returns
                // Modifiers.EMPTY.
                if (enabled) {
                    composer.startGroup(1407540673)
                    val focusedModifier: ModifierChain
                    // The FocusedModifier node is remembered only on a composition where the flag
                    // reads true. Otherwise this slot contributes an empty chain.
                    if (readFlag(isFocused)) {
                        composer.startGroup(-492369756)
                        var node = composer.rememberedValue()
                        if (node === empty) {
                            node = FocusedModifier()
                            composer.updateRemembered(node)
                        }
                        composer.endGroup(false)
                        focusedModifier = node as ModifierChain
                    } else {
                        focusedModifier = result
                    }
                    composer.endGroup(false)
                    val pinContainer = composer.consume(PinLocals.container)
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(pinContainer)
                    composer.startGroup(-492369756)
                    var pinned = composer.rememberedValue()
                    if (pinned === empty) {
                        pinned = com.facebook.appevents.l_2.E(null)
                        composer.updateRemembered(pinned)
                    }
                    composer.endGroup(false)
                    // The pinned handle starts null. The kind-1 ComposeBlock below clears it when
                    // its effect is created while focused.
                    val pinnedHandle = pinned as MutableValue
                    composer.startGroup(1618982084)
                    // Any change among focus flag, pinned handle or pin container rebuilds the pin
                    // effect. Example: on a composition where only pinContainer differs, changed
                    // returns true for it and a fresh ComposeBlock replaces the stored one.
                    val handlesChanged =
                        composer.changed(isFocused) or composer.changed(pinnedHandle) or composer.changed(pinContainer)
                    var pinEffect = composer.rememberedValue()
                    if (handlesChanged || pinEffect === empty) {
                        pinEffect = ComposeBlock(isFocused, pinContainer, pinnedHandle, 1)
                        composer.updateRemembered(pinEffect)
                    }
                    composer.endGroup(false)
                    com.facebook.appevents.q_2.b(pinContainer, pinEffect as OneArgFunction, composer)
                    composer.startGroup(511388516)
                    val semanticsChanged = composer.changed(isFocused) or composer.changed(focusRequester)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsChanged || semanticsBlock === empty) {
                        // The semantics block is rebuilt whenever the focus flag or the focus
                        // requester instance changes.
                        semanticsBlock = FocusSemanticsBlock(0, isFocused, focusRequester)
                        composer.updateRemembered(semanticsBlock)
                    }
                    composer.endGroup(false)
                    val semanticsModifier = SemanticsModifiers.withSemantics(result, false, semanticsBlock as OneArgFunction)
                    // Order of the chain: semantics on an empty chain, then the scroll requester
                    // element, then the focus requester, then the focused node. All of that is
                    // wrapped with a FocusChangeHandler that shares the scope, the flag, the
                    // pinned handle, the interaction state, the source and the scroll requester.
                    val focusModifier = androidx.compose.ui.focus.a_2.u(
                        androidx.compose.ui.focus.a_2.k(
                            Inspectables.inspectable(semanticsModifier, noInspection, ScrollRequesterElement(scrollRequester, 0)),
                            focusRequester
                        ).then(focusedModifier),
                        FocusChangeHandler(scope, isFocused, pinnedHandle, focusedInteraction, source, scrollRequester)
                    )
                    // The focus target element is appended last, after the change handler.
                    result = focusModifier.then(FocusTargetModifierNode.FocusTargetModifierElement.a)
                }
                composer.endGroup(false)
                result
            }
            1 -> {
                val composer = context as ComposeContextImpl
                composer.startGroup(-618949501)
                val marker = ComposerDefaults.marker
                // The input mode service comes from a composition local and may be null; it is
                // passed on to the focus properties block.
                val inputModes = composer.consume(androidx.compose.ui.platform.e1_2.j) as InputModes?
                val propertiesModifier = androidx.compose.ui.focus.a_2.i(FocusPropertiesBlock(inputModes, 0))
                val source = state as InteractionStream
                // The inner kind-0 factory receives the same source and enabled value, and is
                // attached through inspectable after the focus properties modifier.
                val focusable = Inspectables.inspectable(propertiesModifier, noInspection, FocusModifierFactory(source, enabled, 0))
                composer.endGroup(false)
                focusable
            }
            2 -> {
                val composer = context as ComposeContextImpl
                composer.startGroup(1294013553)
                val marker = ComposerDefaults.marker
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val contextScope = com.facebook.appevents.q_2.n(composer)
                    val holder = ScopeHolder(contextScope)
                    composer.updateRemembered(holder)
                    scopeHolder = holder
                }
                composer.endGroup(false)
                val scope = (scopeHolder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startGroup(-492369756)
                var hoverState = composer.rememberedValue()
                if (hoverState === empty) {
                    // The hover interaction starts as null; the disposer and the reset effect
                    // share this same cell.
                    hoverState = com.facebook.appevents.l_2.E(null)
                    composer.updateRemembered(hoverState)
                }
                composer.endGroup(false)
                val hoverInteraction = hoverState as MutableValue
                val source = state as InteractionStream?
                composer.startGroup(511388516)
                val sourceChanged = composer.changed(hoverInteraction) or composer.changed(source)
                var disposer = composer.rememberedValue()
                if (sourceChanged || disposer === empty) {
                    disposer = InteractionDisposer(hoverInteraction, source, 1)
                    composer.updateRemembered(disposer)
                }
                composer.endGroup(false)
                com.facebook.appevents.q_2.b(source, disposer as OneArgFunction, composer)
                val enabledKey: Boolean = enabled
                val enabledValue: Boolean = enabled
                composer.startGroup(1618982084)
                // Rebuilt when enabled, the hover state or the source changes. Each changed call
                // runs because or does not short-circuit.
                val keysChanged =
                    composer.changed(enabledValue) or composer.changed(hoverInteraction) or composer.changed(source)
                var resetEffect = composer.rememberedValue()
                if (keysChanged || resetEffect === empty) {
                    resetEffect = HoverResetEffect(enabled, hoverInteraction, source, null)
                    composer.updateRemembered(resetEffect)
                }
                composer.endGroup(false)
                // The reset effect is handed over keyed by enabledKey, a copy of enabled.
                com.facebook.appevents.q_2.f(enabledKey, resetEffect as TwoArgFunction, composer)
                if (enabled) {
                    // Only when enabled is the pointer block created and attached, as an
                    // InputBlockElement keyed by the source. Disabled hover returns
                    // Modifiers.EMPTY.
                    val pointerBlock = HoverPointerBlock(scope, source, hoverInteraction, null)
                    val emptyEvent = PointerInputs.emptyEvent
                    result = Inspectables.inspectable(result, noInspection, InputBlockElement(source, pointerBlock))
                }
                composer.endGroup(false)
                result
            }
            else -> {
                val composer = context as ComposeContextImpl
                composer.startGroup(811087536)
                val marker = ComposerDefaults.marker
                val iconService = composer.consume(androidx.compose.ui.platform.e1_2.r) as IconService?
                if (iconService != null) {
                    val icon = state as CursorIcon?
                    val enabledKey: Boolean = enabled
                    val iconBlock = HoverIconBlock(enabled, iconService, icon, null)
                    val emptyEvent = PointerInputs.emptyEvent
                    // This is the only branch that builds on chain. Its element carries the icon,
                    // the enabled value and the icon block.
                    result = Inspectables.inspectable(chain, noInspection, KeyedInputBlockElement(icon, enabledKey, iconBlock, 1))
                }
                composer.endGroup(false)
                result
            }
        }
    }

    companion object {
        // Emits an enter interaction unless one is already held in the state.
        @JvmStatic
        suspend fun initRequester(source: InteractionStream, state: MutableValue) {
            val cell = state as MutableCell
            // Calling this again while an enter is held emits nothing, so at most one enter is
            // outstanding per cell.
            if (cell.value as EnterInteraction? == null) {
                val enter = EnterInteraction()
                source.emit(enter)
                // The cell is set only after emit returns. If emit is cancelled, the cell stays
                // null and a later call emits again.
                cell.update(enter)
            }
        }

        // Emits the matching exit for a held enter interaction and clears the state.
        @JvmStatic
        suspend fun releaseRequester(source: InteractionStream, state: MutableValue) {
            val cell = state as MutableCell
            val enter = cell.value as EnterInteraction?
            if (enter != null) {
                // The exit wraps the held enter so the two pair up. A second call finds null and
                // emits nothing.
                val exit = ExitInteraction(enter)
                source.emit(exit)
                cell.update(null)
            }
        }

        /**
         * The cast throws when the stored value is null or not a Boolean, so the state must always
         * hold true or false.
         */
        @JvmStatic
        fun readFlag(state: MutableValue): Boolean = state.value as Boolean
    }
}
