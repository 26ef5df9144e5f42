// Stand-in for the payment SDK's API client (app.pay.PayApiClient, not had here): its server address, the
// headers it sends and the cipher of its request bodies. No payment SDK server exists here: the address is empty.
package app.pay

class PayApiClient(val crypto: Crypto = Crypto()) {

    fun baseUrl(): String = ""

    fun commonHeaders(): Map<String, String> = emptyMap()

    // The SDK's body cipher; the stand-in sends the body as it is
    class Crypto {
        fun encrypt(text: String): String? = text
    }
}
