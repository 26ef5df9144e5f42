package com.facebook.appevents

import be.AppData

/**
 * The signed-in user's membership as the coupon and ad rules read it.
 */
object UserState {

    // No signed-in user counts as not VIP
    @JvmStatic
    fun isVip(): Boolean = AppData.user?.isVip == 1
}
