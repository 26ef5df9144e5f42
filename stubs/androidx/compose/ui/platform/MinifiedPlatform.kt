// Stand-ins for minified Compose UI platform internals the merged classes call: l0_2 (a = provide the Android
// composition locals, b(name) = "CompositionLocal <name> not present"), e1_2 (a = provide the common /
// Android locals; j, r = the input-mode and pointer-icon locals), t0_2 / b2_2 (view tree owners), t_2.t (no
// inspection info), n0_2 (the main-dispatcher block), q0_2 (AndroidUiDispatcher: m(l) = its context).
package androidx.compose.ui.platform

import android.os.Handler
import android.view.Choreographer
import android.view.View

object l0_2 {
    /**
     * Ignores the view and provides no composition locals, unlike Compose, which provides the
     * Android locals before running content.
     */
    @JvmStatic
    fun a(view: View, content: (d0.j_2, Int) -> Unit, composer: d0.j_2, changed: Int) {
        content(composer, changed)
    }

    @JvmStatic
    fun b(name: String) {
        throw IllegalStateException("CompositionLocal $name not present")
    }
}

object e1_2 {
    @JvmField
    val j = d0.e1_2()

    @JvmField
    val r = d0.e1_2()

    @JvmStatic
    fun a(view: View?, owners: t0_2?, content: Function2<Any?, Any?, Any?>?, composer: runtime.ComposeContext?, changed: Int) {
        content?.invoke(composer, changed)
    }

    @JvmStatic
    fun a(owner: nodes.NodeOwner?, uriHandler: b2_2?, content: Function2<Any?, Any?, Any?>?, composer: runtime.ComposeContext?, changed: Int) {
        content?.invoke(composer, changed)
    }
}

open class t0_2

open class b2_2

object t_2 {
    @JvmField
    val t: Any? = null
}

class n0_2(@JvmField val continuation: Any?)

class q0_2(@JvmField val choreographer: Choreographer, @JvmField val handler: Handler) {
    @JvmField
    val l: Any = this

    fun m(key: Any): Any = key
}
