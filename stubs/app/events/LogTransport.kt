// Stand-in for Play Billing's log transport: send(entry). There is no billing log service here, so the entry
// is only written to the Android log.
package app.events

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.play_billing.zzfz

class LogTransport(@JvmField val context: Context?) {
    fun send(entry: zzfz) {
        Log.v("BillingLogger", entry.toString())
    }
}
