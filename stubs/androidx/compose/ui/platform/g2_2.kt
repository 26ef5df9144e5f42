// Stand-in for the statics of Compose's ViewLayer (minified g2_2) that InviteSearchRepository.updateDisplayList
// uses: p = View.updateDisplayListIfDirty, q = View.mRecreateDisplayList, r = looked up, s = lookup failed.
package androidx.compose.ui.platform

import java.lang.reflect.Field
import java.lang.reflect.Method

object g2_2 {
    @JvmField var p: Method? = null
    @JvmField var q: Field? = null
    @JvmField var r = false
    @JvmField var s = false
}
