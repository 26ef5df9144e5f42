// Stand-in for Compose's inspectable(): wraps the chain with the factory's element.
package util

import modifier.ModifierChain

object Inspectables {
    @JvmStatic
    fun inspectable(chain: ModifierChain, inspectorInfo: Any?, factory: Any?): ModifierChain =
        chain.then(ModifierChain.Element(factory))
}
