// Stand-ins for Compose foundation gesture internals: e_2 = PressGestureScopeImpl(scope),
// n_2(...) = detectTapAndPress(scope, onPress, onTap, pressScope, continuation).
package t

open class e_2(@JvmField val scope: Any?)

class n_2(
    @JvmField val scope: Any?,
    @JvmField val onPress: Any?,
    @JvmField val onTap: Any?,
    @JvmField val pressScope: Any?,
    @JvmField val continuation: Any?,
)
