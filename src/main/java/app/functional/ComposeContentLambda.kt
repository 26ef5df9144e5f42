/*
 * Renders one of several composable bodies, chosen by kind, passing owner, param1 and param2 to a
 * shared composable together with the composer. invoke narrows its second argument to the changed
 * bits and hands both to renderContent. Kind 2 alone reads changed, and it may skip the group.
 * Kinds 0, 1, 3 and the else branch force bit 0 of flags before passing it on. Kind 2 derives its
 * own bit mask from flags.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.functional

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.b2_2

import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel

import core.UnitValue

import functions.NoArgFunction
import functions.TwoArgFunction

import interaction.InteractionStream

import lambdas.ArityLambda

import nodes.NodeOwner

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerDefaults

import saveable.StateRegistry

import snapshot.MutableValue

import util.Shared

// One class for several composable content lambdas; kind selects which body runs.
class ComposeContentLambda(
    @JvmField val owner: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : ArityLambda(2), TwoArgFunction {
    /**
     * The changed bits arrive as a Number and are narrowed to Int. The call always yields
     * UnitValue.INSTANCE.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? =
        (value1 as ComposeContext?).let { renderContent(it, (value2 as Number).toInt()); UnitValue.INSTANCE }

    fun renderContent(composer: ComposeContext?, changed: Int) {
        when (kind) {
            0 -> Shared.pressedInteractionEffect(
                owner as InteractionStream?,
                param1 as MutableValue?,
                param2 as Map<*, *>?,
                composer,
                com.facebook.appevents.l_2.Z(flags or 1)
            )
            // flags or 1 sets bit 0. Example: flags 4 becomes 5.
            1 -> (owner as StateRegistry).provideContent(param1, param2, composer, flags or 1)
            2 -> {
                // Only when the masked bits equal 2 does the composer get asked whether it may
                // skip. Example: changed 6 gives 6 and 0xb = 2, so a skip is possible, while
                // changed 3 gives 3 and never skips.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.shouldSkip()) {
                        // Skipping jumps to the group end, so the previously rendered content is
                        // kept and nothing is re-emitted.
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerDefaults.marker
                androidx.compose.ui.platform.e1_2.a(
                    owner as AndroidComposeView?,
                    param1 as androidx.compose.ui.platform.t0_2?,
                    param2 as TwoArgFunction?,
                    composer,
                    ((flags shl 3) and 0x380) or 0x48
                )
            }
            3 -> androidx.compose.ui.platform.e1_2.a(
                owner as NodeOwner?,
                param1 as b2_2?,
                param2 as TwoArgFunction?,
                composer,
                com.facebook.appevents.l_2.Z(flags or 1)
            )
            else -> Shared.accountSecurityContent(
                owner as AccountSecurityViewModel?,
                param1 as NoArgFunction?,
                param2 as NoArgFunction?,
                composer,
                com.facebook.appevents.l_2.Z(flags or 1)
            )
        }
    }
}
