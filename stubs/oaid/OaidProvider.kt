// Stand-in for the name the code gives two OAID pieces: AppLog's OAID provider contract (getOaid(context),
// isSupported(context), open so EventManager's HeyTap role can override them) and TradPlus's service
// binding (OaidProvider(context, type): the binder queue filled by its connection, for ASUS (0) and
// Samsung (1)).
package oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import identity.IdResult
import java.util.concurrent.LinkedBlockingQueue

open class OaidProvider {
    lateinit var context: Context

    @JvmField
    var type: Int = 0

    @JvmField
    val binderQueue = LinkedBlockingQueue<IBinder>(1)

    @JvmField
    val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) binderQueue.offer(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    constructor()

    constructor(context: Context, type: Int) {
        this.context = context
        this.type = type
    }

    open fun getOaid(context: Context?): IdResult? = null

    open fun isSupported(context: Context?): Boolean = false
}
