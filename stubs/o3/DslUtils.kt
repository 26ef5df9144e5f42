// Stand-in for the inlined BRV setup check (minified o3): the parameters must not be
// null (kotlin Intrinsics.checkNotNullParameter), and the answer is whether the model type is an
// interface, which picks BRV's interfacePool over its typePool.
package o3

import java.lang.reflect.Modifier

object DslUtils {
    @JvmStatic
    fun checkSetupType(scope: Any?, scopeName: String, list: Any?, listName: String, model: Class<*>): Boolean {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(list) { "Parameter specified as non-null is null: $listName" }
        return Modifier.isInterface(model.modifiers)
    }
}
