/*
 * Lets one object act as an OAID result and error listener, an ad close listener and a response
 * adapter, with payload holding what each role needs and kind choosing behaviour. Each method
 * casts payload to the type its role expects, so a caller must build it with the matching payload;
 * a mismatch fails with a ClassCastException only when that method runs.
 */
package app.component

import androidx.viewpager.widget.a_2
import app.ad.AdCloseListener
import app.concurrent.TaskScheduler
import app.connection.ConnectionPoolDelegate
import com.torlelia.db.EventDbManager
import app.network.CallFuture
import app.network.RemoteCall
import app.network.ResponseAdapter
import app.oaid.OaidErrorListener
import app.oaid.OaidHolder
import app.oaid.OaidResultListener
import com.tp.adx.sdk.ui.InnerActivity
import com.tp.adx.sdk.util.InnerLog
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class MultiCallback(@JvmField var payload: kotlin.Any?, @JvmField var kind: kotlin.Int) :
    OaidResultListener, OaidErrorListener, AdCloseListener, ResponseAdapter {

    constructor() : this(0)

    /**
     * Only kind 6 gets a ConnectionPoolDelegate on the default scheduler in minutes; any other
     * kind, including the no-arg 0, starts with a null payload.
     */
    constructor(kind: kotlin.Int) : this(
        if (kind == 6) ConnectionPoolDelegate(TaskScheduler.DEFAULT, TimeUnit.MINUTES) else null,
        kind
    )

    constructor(delegate: ConnectionPoolDelegate) : this(delegate, 6)

    constructor(timeUnit: TimeUnit) : this(ConnectionPoolDelegate(TaskScheduler.DEFAULT, timeUnit))

    constructor(dbManager: EventDbManager) : this(dbManager, 2)

    override fun onClose() {
        val innerActivity = payload as InnerActivity
        innerActivity.d.sendUnClickable(innerActivity.W, innerActivity.X, innerActivity.N, "close")
        (payload as InnerActivity).b()
    }

    override fun onOaidError(errMsg: String?) {
        InnerLog.i("tradplus", "oaid errMsg = $errMsg")
    }

    override fun onFailure(message: String?, stackTrace: String?) {
        val innerActivity = payload as InnerActivity
        innerActivity.d(stackTrace)
        innerActivity.d.sendUnClickable(innerActivity.W, innerActivity.X, innerActivity.N, stackTrace)
    }

    override fun onOaidResult(oaid: String?, isOaidTrackLimited: Boolean) {
        when (kind) {
            // Kind 1 stores the OAID in the OaidHolder payload without logging; every other kind
            // logs, then forwards to the payload listener, or stops there when payload is null.
            1 -> {
                (payload as OaidHolder).oaid = oaid
            }
            else -> {
                InnerLog.i("tradplus", "oaid = $oaid isOaidTrackLimited = $isOaidTrackLimited")
                val callback = payload as OaidResultListener?
                if (callback != null) {
                    callback.onOaidResult(oaid, isOaidTrackLimited)
                }
            }
        }
    }

    override fun getType(): Type? {
        return payload as Type?
    }

    override fun adapt(call: RemoteCall): kotlin.Any {
        val future = CallFuture(call)
        // The future is returned at once without waiting; this instance and the future are handed
        // to the a_2 callback given to enqueue.
        call.enqueue(a_2(1, this, future))
        return future
    }
}
