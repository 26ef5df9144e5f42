// Stand-in for material's TabLayoutMediator.TabConfigurationStrategy under its minified name (r8.l_2):
// a(tab, position) names each tab, here for the real TabLayoutMediator.
package r8

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

interface l_2 : TabLayoutMediator.TabConfigurationStrategy {

    fun a(tab: g_2, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        a(g_2(tab), position)
    }

    /** TabView.update (minified e): the tab view lays out its text or custom view again. */
    fun TabLayout.TabView.e() {
        requestLayout()
    }
}
