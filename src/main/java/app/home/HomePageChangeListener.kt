/*
 * Sends an Analytics show event when the home ViewPager2 settles on a page: position 0 reports the
 * home page and position 1 the update page, while any other position reports nothing.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import analytics.Analytics

/**
 * 视图页面改变监听器，用于响应页面切换并发送埋点
 */
class HomePageChangeListener(val hotFragment: HotFragment) : OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> Analytics.reportEvent(
                hotFragment.requireContext(),
                mapOf(
                    "homePageShow" to "showSuccess"
                ), true
            )

            1 -> Analytics.reportEvent(
                hotFragment.requireContext(),
                mapOf("updatePageShow" to "showSuccess"), false
            )
        }
    }
}
