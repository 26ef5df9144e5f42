// Stand-in for AppLog's OAID service binder: binds the intent's service, hands the binder to the callback's
// asInterface and returns what its call() gives. Without such a service, the result is null.
package binder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import applog.BinderCallback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ServiceBinder(
    @JvmField val context: Context?,
    @JvmField val intent: Intent,
    @JvmField val callback: BinderCallback,
) {
    fun getResult(): Any? {
        val context = context ?: return null
        val binders = LinkedBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                if (service != null) binders.offer(service)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null
        return try {
            val binder = binders.poll(3, TimeUnit.SECONDS) ?: return null
            callback.call(callback.asInterface(binder))
        } finally {
            context.unbindService(connection)
        }
    }
}
