package com.dratedor.oversea.comic.ui.pay

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.coroutine.ClearCouponListOnError
import app.pay.coroutine.EmitCouponList
import app.pay.coroutine.EmitSelectedPayItem
import app.pay.coroutine.FetchFirstGoldRecharge
import app.pay.coroutine.FetchOrderStatus
import app.pay.coroutine.FetchUserInfo
import app.pay.coroutine.HandlePayResult
import app.pay.coroutine.LoadPayChannels
import app.pay.coroutine.LoadPayMethods
import app.pay.coroutine.ReportPayError
import app.pay.coroutine.ResetLoadingState
import app.settings.ActivityStack
import be.AppData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.Order
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.User
import com.dratedor.pay.payssion.PayssionActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import util.ContextProvider
import kotlin.coroutines.resume

/**
 * Gold and VIP purchases: the product lists, the cashier desk (payment methods), the buyers'
 * comments and the first-charge offer, and the payment itself: an order on the server, then
 * Google Play (the "google" method) or the Payssion web checkout (any other method), then the
 * server's answer as payResult (null when the payment did not go through).
 */
class PayViewModel(val repository: PayRepository) : ViewModel() {

    // Written by the steps of app/pay/coroutine
    val _coupons = MutableSharedFlow<List<Coupon>>(replay = 1)
    val _orders = MutableSharedFlow<List<Order>>(replay = 1)
    val payItems = MutableSharedFlow<List<PayItem>>(replay = 1)
    val _selectedPayItem = MutableSharedFlow<PayItem>(replay = 1)
    val _payResult = MutableSharedFlow<Any?>()
    val loading = MutableSharedFlow<Boolean>(replay = 1)

    val coupons: SharedFlow<List<Coupon>> = _coupons

    // The result of the last payment: the server's PayResult, or null when it was not paid
    val payResult = MutableLiveData<PayResult?>()

    // Gold packages (the gold page)
    val productList = MutableSharedFlow<List<ProductDetail>>(replay = 1)

    // VIP packages, and the failures of their loading
    val productListSF = MutableSharedFlow<List<ProductDetail>>(replay = 1)
    val productListF = MutableSharedFlow<Throwable>()

    // Payment methods
    val cashierDeskData = MutableLiveData<List<CashierDeskItem>>()

    // A purchase was started: the methods to choose from
    val cashierDesk = MutableSharedFlow<List<CashierDeskItem>>()

    // The order created for a payment
    val orderData = MutableLiveData<PayItem?>()

    val comments = MutableSharedFlow<List<Any>>(replay = 1)
    val commentsF = MutableSharedFlow<Throwable>()

    val firstCharge = MutableSharedFlow<FirstGoldRecharge>(replay = 1)

    // Comics recommended on the pay-success dialog
    val recommendList = MutableSharedFlow<List<Recommend>>(replay = 1)

    // Chapter purchases with gold: success, failure
    val buyChapterSF = MutableSharedFlow<Any>()
    val buyChapterF = MutableSharedFlow<Throwable>()

    private var billingClient: BillingClient? = null

    // The order a Play purchase is for, by product sku
    private val pendingOrders = mutableMapOf<String, String>()

    private val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        viewModelScope.launch { onPurchasesUpdated(result, purchases) }
    }

    init {
        viewModelScope.launch {
            // The steps emit results as Any?; this passes each on to payResult, which the screens
            // observe.
            _payResult.collect { payResult.value = it as PayResult? }
        }
    }

    /** Gold page and reader: the payment methods, both package lists and the recommendations. */
    fun loadCashierDesk() {
        // The gold page also needs the payment methods and VIP packages, so getCashierDesk runs
        // alongside.
        getCashierDesk()
        viewModelScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                productList.emit(LoadPayChannels(this@PayViewModel).invoke() as List<ProductDetail>)
            } catch (e: Exception) {
                // A failed gold list shows as empty, and the error is not passed on, unlike the
                // VIP list.
                productList.emit(emptyList())
            }
        }
        viewModelScope.launch {
            try {
                recommendList.emit(repository.fetchRecommend())
            } catch (e: Exception) {
                recommendList.emit(emptyList())
            }
        }
    }

    /** VIP page: the payment methods and the VIP packages. */
    fun getCashierDesk() {
        viewModelScope.launch {
            try {
                cashierDeskData.value = repository.fetchCashierDesk()
            } catch (e: Exception) {
                cashierDeskData.value = emptyList()
            }
        }
        viewModelScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                productListSF.emit(LoadPayMethods(this@PayViewModel).invoke() as List<ProductDetail>)
            } catch (e: Exception) {
                // A VIP failure goes to productListF, and productListSF keeps its last list.
                productListF.emit(e)
            }
        }
    }

    fun getCashierDeskComments() {
        viewModelScope.launch {
            try {
                comments.emit(repository.fetchComments())
            } catch (e: Exception) {
                commentsF.emit(e)
            }
        }
    }

    fun loadCouponInfo() {
        viewModelScope.launch {
            try {
                EmitCouponList(this@PayViewModel).invoke(listOf(repository.fetchCoupon()))
            } catch (e: Exception) {
                ClearCouponListOnError(this@PayViewModel).invoke(e)
            }
        }
    }

    /** The first-charge offer; a user who has paid before gets none (the server answers an error). */
    fun loadFirstCharge() {
        viewModelScope.launch {
            try {
                val result = FetchFirstGoldRecharge(this@PayViewModel).invoke() as ApiResult<*>
                // Anything but code 200 with data emits nothing.
                if (result.code == 200 && result.data != null) {
                    firstCharge.emit(result.data as FirstGoldRecharge)
                }
            } catch (e: Exception) {
                // no offer shown
            }
        }
    }

    /** After a payment: the gold packages again (the first-charge one goes) and the balance. */
    fun refresh() {
        // Reloads the packages and methods; the balance comes with the user.
        loadCashierDesk()
        viewModelScope.launch {
            try {
                val user = FetchUserInfo(this@PayViewModel).invoke() as User
                AppData.user = user
                // Both are set, so readers of AppData.user and observers of userLiveData see the
                // new balance.
                AppData.userLiveData.value = user
            } catch (e: Exception) {
                // the old balance stays
            }
        }
    }

    /** A package was chosen: the methods to pay it with are offered. */
    fun startPurchase() {
        viewModelScope.launch {
            // A cached non-empty list is reused. An empty or missing one is fetched again, and a
            // failed fetch offers an empty list.
            val methods = cashierDeskData.value.takeUnless { it.isNullOrEmpty() }
                ?: try {
                    repository.fetchCashierDesk().also { cashierDeskData.value = it }
                } catch (e: Exception) {
                    emptyList()
                }
            // cashierDesk has no replay: only a collector active now gets the methods.
            cashierDesk.emit(methods)
        }
    }

    /** A guest who goes on without logging in: the purchase continues under a visitor account. */
    fun createOrder() {
        viewModelScope.launch {
            try {
                // A logged-in user goes straight to the methods. The visitor account stays as
                // AppData.user for later purchases.
                if (AppData.user == null) {
                    val user = repository.fetchGuestUser()
                    AppData.user = user
                    AppData.userLiveData.value = user
                }
                startPurchase()
            } catch (e: Exception) {
                ReportPayError(this@PayViewModel).invoke(e)
            }
        }
    }

    fun pay(productId: String, type: String) = createOrder(productId, type)

    /** Orders product id and pays it with the cashier-desk method type. */
    fun createOrder(id: String, type: String) {
        viewModelScope.launch {
            try {
                // loading has replay 1, so a screen that starts collecting later still sees that
                // an order is running.
                loading.emit(true)
                val order = FetchOrderStatus(this@PayViewModel, id, type).invoke() as PayItem
                orderData.value = order
                EmitSelectedPayItem(this@PayViewModel).invoke(order)
                // "google" pays through Play; any other cashier-desk type is sent to Payssion as
                // pm_id.
                if (type == "google") {
                    launchBillingFlow(order)
                } else {
                    openWebCheckout(order, type)
                }
            } catch (e: Exception) {
                // After a failed order orderData is null, never the previous order.
                orderData.value = null
                ResetLoadingState(this@PayViewModel).invoke(e)
                ReportPayError(this@PayViewModel).invoke(e)
            }
        }
    }

    /** Reader: unlocks a chapter with gold. */
    fun buyChapter(workId: String, chapterId: String) {
        viewModelScope.launch {
            try {
                buyChapterSF.emit(repository.buyChapter(workId, chapterId))
            } catch (e: Exception) {
                buyChapterF.emit(e)
            }
        }
    }

    /** At start: Play purchases that were paid but never reached the server are told to it now. */
    fun refreshPurchases() {
        viewModelScope.launch {
            try {
                val client = connectedBilling()
                // Both one-off and subscription purchases are checked.
                for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                    for (purchase in queryPurchases(client, type)) {
                        // Only PURCHASED ones are told to the server; pending ones wait for a
                        // later start.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) verify(purchase)
                    }
                }
            } catch (e: Exception) {
                // tried again on the next start
            }
        }
    }

    private suspend fun launchBillingFlow(order: PayItem) {
        // Play needs an Activity to show its sheet. With none the order fails through the caller's
        // catch.
        val activity = ActivityStack.topActivity() ?: throw IllegalStateException("no screen to pay from")
        val client = connectedBilling()
        // isRenewal other than 0 marks a subscription product; 0 is a one-off in-app product.
        val skuType = if (order.isRenewal != 0) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        val details = querySkuDetails(client, order.sku, skuType).firstOrNull()
            ?: throw IllegalStateException("no Play product ${order.sku}")
        // Stored before launching so the purchase callback finds the order by sku. A second order
        // for the same sku before the first is verified replaces it.
        pendingOrders[order.sku] = order.orderId
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .setObfuscatedAccountId(order.orderId)
            .build()
        val result = client.launchBillingFlow(activity, params)
        // Only the launch is checked here; the purchase itself arrives in purchasesListener.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IllegalStateException(result.debugMessage)
        }
    }

    private suspend fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A cancel, an error or an empty list reports a pay error and verifies nothing.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            ReportPayError(this).invoke(IllegalStateException(result.debugMessage))
            return
        }
        for (purchase in purchases) {
            verify(purchase)
        }
    }

    // The server credits the purchase; it is then consumed (gold) or acknowledged (subscription)
    private suspend fun verify(purchase: Purchase) {
        try {
            val sku = purchase.skus.firstOrNull() ?: ""
            // remove makes the order id go out once. A purchase from an earlier start finds no
            // entry and sends an empty one.
            val answer = repository.verifyPurchase(purchase, pendingOrders.remove(sku) ?: "")
            if (answer.code == 200) {
                val client = connectedBilling()
                // Server type 1 is consumed so the product can be bought again. Anything else is
                // acknowledged, once, unless already acknowledged.
                if (answer.data?.type == 1) {
                    client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
                } else if (!purchase.isAcknowledged) {
                    client.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) { }
                }
            }
            // Runs for every answer, 200 or not; HandlePayResult reads the code.
            HandlePayResult(this).invoke(answer)
        } catch (e: Exception) {
            ReportPayError(this).invoke(e)
        }
    }

    // Any other method: the Payssion page of the order (at the payssion.checkoutUrl setting); once
    // it closes, the server says whether the order was paid
    private fun openWebCheckout(order: PayItem, method: String) {
        val activity = ActivityStack.topActivity() ?: throw IllegalStateException("no screen to pay from")
        // One checkout at a time is tracked, in the companion: a new one replaces the callback of
        // the last.
        webCheckoutClosed = { orderSn ->
            viewModelScope.launch {
                try {
                    HandlePayResult(this@PayViewModel).invoke(repository.fetchPayResult(orderSn))
                } catch (e: Exception) {
                    ReportPayError(this@PayViewModel).invoke(e)
                }
            }
        }
        // The checkout address comes from the payssion.checkoutUrl system property. The query
        // carries order, amount, currency and method.
        val url = Uri.parse(System.getProperty("payssion.checkoutUrl", "https://checkout.payssion.example/pay")).buildUpon()
            .appendQueryParameter("order_id", order.orderId).appendQueryParameter("amount", order.price)
            .appendQueryParameter("currency", order.currency).appendQueryParameter("pm_id", method).build()
        activity.startActivity(
            Intent(activity, PayssionActivity::class.java).putExtra("order_sn", order.orderId).putExtra("url", url.toString())
        )
    }

    private suspend fun connectedBilling(): BillingClient {
        // One client per view model, built on first use and reused.
        val client = billingClient ?: BillingClient.newBuilder(ContextProvider.get())
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        // Connects only when not ready. A failed setup throws, and the caller's catch reports it.
        if (!client.isReady) {
            val result = suspendCancellableCoroutine<BillingResult> { cont ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Setup may be reported again later; only the first report resumes.
                        if (cont.isActive) cont.resume(billingResult)
                    }

                    // A disconnect is not handled here. The next call finds the client not ready
                    // and connects again.
                    override fun onBillingServiceDisconnected() {}
                })
            }
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IllegalStateException(result.debugMessage)
            }
        }
        return client
    }

    private suspend fun querySkuDetails(client: BillingClient, sku: String, type: String): List<SkuDetails> =
        suspendCancellableCoroutine { cont ->
            val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(type).build()
            // A failed query gives an empty list, which the caller turns into a missing-product
            // error.
            client.querySkuDetailsAsync(params) { _, list -> cont.resume(list.orEmpty()) }
        }

    private suspend fun queryPurchases(client: BillingClient, type: String): List<Purchase> =
        suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(type) { _, list -> cont.resume(list) }
        }

    override fun onCleared() {
        // Ends the Play connection with the view model.
        billingClient?.endConnection()
        super.onCleared()
    }

    companion object {
        // Set while a Payssion page is open: told the page's order when it closes
        var webCheckoutClosed: ((String) -> Unit)? = null
    }
}
