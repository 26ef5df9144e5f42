// Stand-in for material's TabLayout.Tab under its minified name (r8.g_2), over the real
// tab: a(text) sets its text, e is its custom view and g its tab view.
package r8

import android.view.View
import com.google.android.material.tabs.TabLayout

class g_2(private val tab: TabLayout.Tab) {

    fun a(text: CharSequence?) {
        tab.text = text
    }

    var e: View?
        get() = tab.customView
        set(value) {
            tab.customView = value
        }

    val g: TabLayout.TabView
        get() = tab.view
}
