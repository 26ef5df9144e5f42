package me

import com.dratedor.oversea.comic.ui.home.MainActivity
import pc.floatWindow
import rj.collectFlow

suspend fun couponFlowCollector(activity: MainActivity) {
    collectFlow(activity.getCouponViewModel().couponFlow){
        // A null coupon or one with no remaining time hides both float windows at once.
        if (it != null && it.remainTime > 0) {
            // Unknown types neither show nor dismiss, leaving any current window as it is.
            when (it.type) {
                "1" -> {
                    activity.couponFloatView.updateRemainTime(it.remainTime)
                    floatWindow(activity.couponFloatView.host).show(activity.couponFloatView.view)
                }
                "2" -> {
                    activity.couponSecondFloatView.updateRemainTime(it.remainTime)
                    floatWindow(activity.couponSecondFloatView.host).show(activity.couponSecondFloatView.view)
                }
            }
        } else {
            floatWindow(activity.couponFloatView.host).dismiss()
            floatWindow(activity.couponSecondFloatView.host).dismiss()
        }
    }
}
