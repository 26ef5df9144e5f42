/*
 * Throttles clicks on a View in one of three modes chosen by type. Type 0 runs a supplied lambda
 * at most once per interval, type 1 shows a CenterTipDialog, and any other type flips an
 * AgreementState, swaps a check icon on a BannerVipBinding and saves the choice to
 * PreferenceStore. The fields are shared across modes with swapped meanings, so the constructor
 * used decides how onClick reads them.
 */
package app.ui.click

import android.view.View
import app.binding.BannerVipBinding
import app.state.AgreementState
import prefs.PreferenceStore
import com.lxj.xpopup.core.BasePopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.lxj.xpopup.core.PopupInfo
import java.util.concurrent.TimeUnit

class DebouncedClickListener : View.OnClickListener {

    // Type 0 keeps the interval in timeSpan and the last click in lastClickTime;
    // the other types keep the last click in timeSpan and the interval in lastClickTime.
    @JvmField
    val type : Int
    @JvmField
    var timeSpan: Long = 0L
    @JvmField
    val state: Any?
    @JvmField
    val target: Any?
    @JvmField
    var lastClickTime = 0L

    /**
     * Runs [block] at most once per [timeSpan] measured in [unit].
     */
    constructor(timeSpan: Long, unit: TimeUnit, block: Function1<View, Unit>) {
        this.type = 0
        this.timeSpan = timeSpan
        // The TimeUnit is kept in state and converted to milliseconds on every click, so timeSpan
        // stays in the caller's unit.
        this.state = unit
        this.target = block
    }

    /**
     * Type 1 shows the [CenterTipDialog] given as [target]; other types toggle the
     * [AgreementState] given as [state] and update the [BannerVipBinding] given as [target].
     */
    constructor(state: Any?, target: Any?, type: Int) {
        this.type = type
        // The interval is fixed at 500 ms, and timeSpan starts at 0 here, so the first click
        // always passes: current time minus 0 exceeds 500.
        this.lastClickTime = 500L
        this.state = state
        this.target = target
    }

    override fun onClick(v: View) {
        when(type){
            0-> {
                val currentTime = System.currentTimeMillis()
                // The comparison is strict. With timeSpan 1 and SECONDS, a click 1000 ms after the
                // last accepted one is dropped and one at 1001 ms runs; lastClickTime starts at 0,
                // so the first click runs.
                if (currentTime - lastClickTime > (state as TimeUnit).toMillis(timeSpan)) {
                    lastClickTime = currentTime
                    (target as Function1<View, Unit>).invoke(v)
                }
            }
            1 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeSpan > lastClickTime) {
                    timeSpan = currentTime
                    val loginConfigs = PopupInfo().apply {
                        this.q = true
                    }
                    val popupView: BasePopupView = target as CenterTipDialog
                    // A fresh PopupInfo with q set is attached on each accepted click, replacing
                    // the dialog's previous one before v() is called.
                    popupView.a = loginConfigs
                    popupView.v()
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - timeSpan > lastClickTime) {
                    timeSpan = currentTime
                    val clearUserDataCallBack = state as AgreementState
                    // The flip only happens once the 500 ms window has passed, so a quick double
                    // tap does not undo it.
                    clearUserDataCallBack.agreed = !clearUserDataCallBack.agreed
                    val isAgreePrivacy = clearUserDataCallBack.agreed
                    val clearUserData = target as BannerVipBinding
                    if(isAgreePrivacy){
                        clearUserData.imageView.setImageResource(R.mipmap.icon_comic_blue_checked)
                    }else{
                        clearUserData.imageView.setImageResource(R.mipmap.icon_comic_white_unchecked)
                    }
                    // The new value is saved only after the icon has been updated to match it.
                    PreferenceStore.save(
                        clearUserDataCallBack.agreed,
                        "s_app_is_agree_privacy_login"
                    )

                }
            }
        }
    }

}
