// Stand-ins for Compose focus internals the focusable factory uses: a_2.u = onFocusChanged,
// a_2.k = focusRequester, a_2.i = focusProperties, FocusTargetModifierNode.FocusTargetModifierElement.a =
// the focus target element.
package androidx.compose.ui.focus

import modifier.ModifierChain

object a_2 {
    @JvmStatic
    fun u(chain: ModifierChain, onFocusChanged: Any?): ModifierChain = chain.then(ModifierChain.Element(onFocusChanged))

    @JvmStatic
    fun k(chain: ModifierChain, requester: Any?): ModifierChain = chain.then(ModifierChain.Element(requester))

    @JvmStatic
    fun i(properties: Any?): ModifierChain = ModifierChain.Element(properties)
}

class FocusTargetModifierNode {
    class FocusTargetModifierElement {
        companion object {
            @JvmField
            val a: ModifierChain = ModifierChain.Element("FocusTarget")
        }
    }
}
