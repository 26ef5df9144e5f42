// Stand-in for TradPlus's OPPO/OnePlus (29) and Lenovo/Motorola (28) OAID readers. Their vendor services
// are not on this device, so both report an error to the callback.
package vendors

import android.content.Context
import oaid.OaidCallback

class OaidLegacy(@JvmField val context: Context, @JvmField val type: Int) {
    fun fetchOaid(callback: OaidCallback) {
        callback.onError("OAID service not available")
    }

    fun loadOaid(callback: OaidCallback) {
        callback.onError("OAID service not available")
    }
}
