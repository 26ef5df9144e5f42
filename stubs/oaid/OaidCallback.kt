// Stand-in for TradPlus's per-maker OAID callback, made with the runnable that looks the OAID up:
// onResult(oaid, limited) keeps the id, onError(message) keeps the reason the lookup failed.
package oaid

class OaidCallback(@JvmField val runnable: Runnable) {
    @JvmField
    var oaid: String? = null

    @JvmField
    var limited: Boolean = false

    @JvmField
    var error: String? = null

    fun onResult(oaid: String?, limited: Boolean) {
        this.oaid = oaid
        this.limited = limited
    }

    fun onError(message: String?) {
        error = message
    }
}
