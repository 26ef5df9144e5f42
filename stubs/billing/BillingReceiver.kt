// Stand-in for Play Billing's BillingBroadcastManager receiver: manager = the holder it was made with (an
// EventManager, read through its public delegate field, which holds this receiver), registered = whether it
// is registered.
package billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.events.PurchasesListener

class BillingReceiver(owner: Any, @JvmField val listener: PurchasesListener?, @JvmField val other: Any?) :
    BroadcastReceiver() {
    @JvmField
    val manager = Owner(owner)

    @JvmField
    var registered: Boolean = false

    /**
     * Empty; Play Billing's receiver reports purchases here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}

    class Owner(private val target: Any) {
        val delegate: Any? get() = target.javaClass.getField("delegate").get(target)
    }
}
