// Stand-in for Compose's Modifier.semantics: withSemantics(chain, mergeDescendants, properties).
package semantics

import modifier.ModifierChain

object SemanticsModifiers {
    @JvmStatic
    fun withSemantics(chain: ModifierChain, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): ModifierChain =
        chain.then(ModifierChain.Element(properties))
}
