/*
 * Handles setting-page clicks, with behaviour chosen by component. For 0 and 1 it opens the
 * activity's login dialog only when AppData.token is null. Any other value asks for logout
 * confirmation in a CenterTipDialog and reports the click to Analytics. Each instance keeps its
 * own lastClickTime, so debouncing applies per listener and is not shared.
 */
package app.setting

import android.view.View
import be.AppData
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import app.bitmaploader.ResourceUtils
import com.lxj.xpopup.core.PopupInfo
import analytics.Analytics

/**
 * 设置页面点击监听器
 * 处理登录入口点击和登出点击事件
 */
class SettingClickListener(
    val activity: SettingActivity,
    val component: Int
) : View.OnClickListener {
    // 上次点击时间戳，用于防抖
    var lastClickTime: Long = 0L

    /**
     * 点击视图时调用
     */
    override fun onClick(v: View) {
        when (component) {
            0 -> {
                // 防止重复点击
                val currentTime = System.currentTimeMillis()
                // The gap must be strictly greater than 500 ms. With the last accepted click at
                // 1000, a click at 1400 or 1500 is dropped, while one at 1501 goes through and
                // becomes the new baseline.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime

                    // 如果未登录，显示登录对话框
                    if (AppData.token == null) activity.loginDialog.show()
                }
            }

            1 -> {
                // 防止重复点击
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime

                    // 如果未登录，显示登录对话框
                    if (AppData.token == null) activity.loginDialog.show()
                }
            }

            else -> {
                // 防止重复点击
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime

                    // 弹窗配置
                    val loginConfig = PopupInfo().apply { autoDismiss = true }
                    // Confirm and cancel are handled by SettingActionLambda with 1 and 2. The
                    // quitPage click is reported right after show(), before the user chooses.
                    CenterTipDialog(activity).apply {
                        title = ResourceUtils.getString(R.string.app_comic_sure_logout)
                        onConfirm = SettingActionLambda(activity, 1) // 确认登出
                        onCancel = SettingActionLambda(activity, 2) // 取消登出
                        popupInfo = loginConfig
                    }.show()
                    // 发送登出点击事件跟踪
                    Analytics.reportClick(
                        activity, mapOf("quitPage" to "click")
                    )
                }
            }
        }
    }
}
