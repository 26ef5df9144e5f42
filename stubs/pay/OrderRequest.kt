// Stand-in for the payment SDK's order request and its answer (pay.OrderRequest, pay.PayResult2; the SDK is not
// had here): the order's payment state, from the SDK's pay detail when there is one, else from the payment info,
// handed to the request's callback.
package pay

class OrderRequest(
    val paymentInfo: PaymentInfo,
    val payDetail: PayDetail? = null,
    val callback: ((PayResult2) -> Unit)? = null
) {
    class PaymentInfo(val status: Int = 0, val order: String? = null)

    class PayDetail(val status: Int = 0, val message: String? = null)
}

class PayResult2 {
    var status: Int = 0
    var order: String? = null
    var message: String? = null
}
