package com.dratedor.oversea.comic.ui.coupon

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Coupon

/**
 * The coupon endpoints. A server error (for example nobody signed in) is thrown as ApiException.
 */
class CouponRepository {

    // The user's coupon (voucher/user-voucher); received is 1 on the call that handed it out
    suspend fun fetchCoupon(): Coupon? = RetrofitClient.apiService.queryCoupon().apiData()

    // One coupon's detail (voucher/view)
    suspend fun fetchCouponDetail(id: Int): Coupon? = RetrofitClient.apiService.couponDetail(id).apiData()

    // Hands out the coupon of this type (voucher/receive-voucher)
    suspend fun fetchCouponByType(type: Int): Coupon? = RetrofitClient.apiService.receiveCoupon(type).apiData()
}
