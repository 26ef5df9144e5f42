// Stand-in for the billing helper MultiLambda kind 17 (the Play Billing client build) reads:
// purchasesListener = the listener the client reports purchases to.
package billing

import com.android.billingclient.api.PurchasesUpdatedListener

class BillingHelper(listener: PurchasesUpdatedListener? = null) {
    @JvmField
    val purchasesListener: Lazy<PurchasesUpdatedListener?> = lazyOf(listener)
}
