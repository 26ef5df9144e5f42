// Stand-in for Facebook's LockOnGetVariable task: runs the callable, keeps its value in the holder's
// delegate and opens the holder's latch (its owner).
package concurrent

import app.events.EventManager
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class CallableTask(
    @JvmField val kind: Int,
    @JvmField val holder: EventManager,
    @JvmField val callable: com.facebook.x_2,
) : Callable<Any?> {
    override fun call(): Any? {
        try {
            holder.delegate = callable.call()
        } finally {
            (holder.owner as CountDownLatch).countDown()
        }
        return null
    }
}
