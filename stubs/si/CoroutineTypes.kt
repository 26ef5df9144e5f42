// Stand-ins for minified kotlinx.coroutines types: y_2 = CoroutineScope, s0_2(executor) = an executor's
// coroutine dispatcher (ExecutorCoroutineDispatcherImpl).
package si

import kotlinx.coroutines.asCoroutineDispatcher

interface y_2

class s0_2(@JvmField val executor: java.util.concurrent.Executor) {
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()
}
