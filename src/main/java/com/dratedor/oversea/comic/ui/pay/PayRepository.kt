package com.dratedor.oversea.comic.ui.pay

import com.android.billingclient.api.Purchase
import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.model.VipBuyerComment

/**
 * The payment requests of PayViewModel. Each returns the reply's data and throws ApiException for
 * any other code than 200, except the two pay-result calls, whose code is read by HandlePayResult.
 */
class PayRepository {

    // Products of one kind: 2 lists the VIP packages, 1 (or 3) the gold packages
    suspend fun fetchPayChannels(type: Int): List<ProductDetail> =
        RetrofitClient.apiService.getPayList(type).apiData()

    // Creates the order of a product for a payment method (its cashier-desk type)
    suspend fun fetchOrderStatus(id: String, payMethod: String): PayItem =
        RetrofitClient.apiService.order(id, payMethod).apiData()

    /**
     * Used after a payment to get the new balance.
     */
    suspend fun fetchUserInfo(): User = RetrofitClient.apiService.refreshUser().apiData()

    // A visitor account, for a guest who buys without logging in
    suspend fun fetchGuestUser(): User = RetrofitClient.apiService.guestLogin().apiData()

    suspend fun fetchCashierDesk(): List<CashierDeskItem> = RetrofitClient.apiService.cashierDesk().apiData()

    suspend fun fetchComments(): List<VipBuyerComment> = RetrofitClient.apiService.getPayComment().apiData()

    /**
     * The comics of the pay-success dialog.
     */
    suspend fun fetchRecommend(): List<Recommend> = RetrofitClient.apiService.getPayRecommend().apiData()

    /**
     * A single coupon; the view model wraps it in a list.
     */
    suspend fun fetchCoupon(): Coupon = RetrofitClient.apiService.queryCoupon().apiData()

    /**
     * Any code but 200 throws, so a refused chapter purchase reaches buyChapterF.
     */
    suspend fun buyChapter(workId: String, chapterId: String): Any =
        RetrofitClient.apiService.buyChapter(workId, chapterId).apiData()

    // A Google Play purchase, told to the server, which credits the order it names
    suspend fun verifyPurchase(purchase: Purchase, accountId: String): ApiResult<PayResult> =
        RetrofitClient.apiService.payVerify(
            purchase.orderId,
            purchase.packageName,
            purchase.skus.firstOrNull() ?: "",
            purchase.purchaseTime,
            purchase.purchaseState,
            purchase.purchaseToken,
            accountId,
            accountId,
            1,
            purchase.isAcknowledged
        )

    /**
     * The reply is returned whole, not unwrapped. A non-200 code is read by HandlePayResult
     * instead of being thrown.
     */
    suspend fun fetchPayResult(orderSn: String): ApiResult<PayResult> =
        RetrofitClient.apiService.getPayResult(orderSn)
}
