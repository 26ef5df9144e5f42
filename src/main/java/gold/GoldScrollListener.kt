/*
 * Serves two screens by action. Action 0 needs a GoldActivity owner and reports a VIP exposure
 * once. Any other action needs a TaskCenterActivity owner and fades its header with scroll. A
 * wrong owner type throws ClassCastException on the first scroll event.
 */
package gold

import android.graphics.Rect
import android.view.View
import app.catalog.BaseBindingActivity as RankingHost
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import analytics.Analytics
import util.AppUtils

/**
 * 主要用于界面滑动的多种处理
 *
 */
class GoldScrollListener(val owner: RankingHost<*>, val action: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(action) {
            0 -> {
                val context = owner as GoldActivity
                GoldActivity.REQUEST_CODE

                //顶部视图完全可见且尚未上报过时，上报一次VIP曝光
                val position = Rect()
                context.binding.goldHeader.getLocalVisibleRect(position)
                // A local visible rect with top 0 means the header's top edge is not clipped.
                // loginPending is set before tracking, so later scroll events skip the report.
                if (position.top == 0 && !context.loginPending) {
                    context.loginPending = true
                    Analytics.trackShow(context, mapOf(Pair("coinPageVipShow", "showSuccess")), false)
                }
            }
            else -> {
                val context = owner as TaskCenterActivity
                TaskCenterActivity.REQUEST_CODE
                val binding = context.binding
                val y = binding.list.computeVerticalScrollOffset().toFloat()
                // Alpha grows linearly with offset: an offset equal to 25dp in pixels gives 0.5,
                // and 50dp gives 1.
                binding.header.alpha = y / AppUtils.dpToPx(50f)
            }
        }

    }

}
