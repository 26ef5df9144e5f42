// Stand-ins for minified Compose window-insets internals that InviteSearchRepository builds: a named inset
// entry by type (CacheEntry), a named inset value (InsetsEntry) and the shared view map (ViewTags.viewMap).
package v

import java.util.WeakHashMap

class CacheEntry(val type: Int, val name: String)

class InsetsEntry(val value: Any?, val name: String)

object ViewTags {
    @JvmField
    val viewMap = WeakHashMap<Any, Any>()
}
