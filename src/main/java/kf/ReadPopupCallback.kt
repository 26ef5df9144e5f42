package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The reader's popups (login, ad-load-fail): once one closes, the pull to the previous or next
 * chapter that may have opened it stops spinning.
 */
class ReadPopupCallback(private val activity: ReadActivity) : SimpleCallback() {

    /**
     * Both ends are finished, as either pull may have opened the popup.
     */
    override fun onDismiss(popupView: BasePopupView) {
        activity.binding.smartRefreshLayout.finishRefresh()
        activity.binding.smartRefreshLayout.finishLoadMore()
    }
}
