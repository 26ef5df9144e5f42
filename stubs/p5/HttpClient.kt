// Stand-in for the payment SDK's HTTP helper (minified p5.HttpClient, not had here). The SDK's server does not
// exist here, so a post reaches nobody and answers an empty body.
package p5

object HttpClient {
    fun post(url: String, headers: Map<String, String>, body: String): String = ""

    // The insets' values as they are (the library's insets-to-values conversion, used by InviteSearchRepository)
    fun toInsetsValues(insets: Any?): Any? = insets
}
