// Stand-in for TradPlus's OAID listener: onFail(message) when no OAID can be read.
package oaid

interface OaidListener {
    fun onFail(message: String?)
}
