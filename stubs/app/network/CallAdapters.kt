// Stand-ins for Retrofit's CompletableFuture call adapter pieces: ResponseAdapter (CallAdapter: getType(),
// adapt(call)), RemoteCall (Call: enqueue(callback)) and CallFuture (the future completed by the callback).
package app.network

import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

interface ResponseAdapter {
    fun getType(): Type?

    fun adapt(call: RemoteCall): Any
}

interface RemoteCall {
    fun enqueue(callback: Any)

    /**
     * Does nothing here, while Retrofit's Call cancels its request.
     */
    fun cancel() {}
}

class CallFuture(@JvmField val call: RemoteCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
