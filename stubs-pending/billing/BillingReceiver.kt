// Stand-in for Play Billing's BillingBroadcastManager receiver: manager = the EventManager that holds it
// (its delegate is this receiver), registered = whether it is registered.
package billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.events.EventManager
import app.events.PurchasesListener

class BillingReceiver(
    @JvmField val manager: EventManager,
    @JvmField val listener: PurchasesListener?,
    @JvmField val other: EventManager?,
) : BroadcastReceiver() {
    @JvmField
    var registered: Boolean = false

    override fun onReceive(context: Context?, intent: Intent?) {}
}
