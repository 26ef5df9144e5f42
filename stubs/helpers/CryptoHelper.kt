// Stand-in for the class the code calls helpers.CryptoHelper in two roles: AppLog's ID binder (delegate =
// the engine, logger, handler, appLogInstance, read by DispatchRunnable kind 5) and TradPlus's Huawei OAID
// helper (CryptoHelper(context), delegate = the OaidCallback, start()). There is no Huawei service here, so
// start() reports the error to the callback.
package helpers

import android.content.Context
import oaid.OaidCallback

class CryptoHelper() {
    @JvmField
    var context: Context? = null

    @JvmField
    var delegate: Any? = null

    @JvmField
    var logger: Any? = null

    @JvmField
    var handler: Any? = null

    @JvmField
    var appLogInstance: Any? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    fun start() {
        (delegate as? OaidCallback)?.onError("Huawei OAID service not available")
    }
}
