// Stand-ins for TradPlus's OAID listeners and holder: OaidResultListener.onOaidResult(oaid, limited),
// OaidErrorListener.onOaidError(message), OaidHolder.oaid.
package app.oaid

interface OaidResultListener {
    fun onOaidResult(oaid: String?, isOaidTrackLimited: Boolean)
}

interface OaidErrorListener {
    fun onOaidError(errMsg: String?)
}

class OaidHolder {
    @JvmField
    var oaid: String? = null
}
