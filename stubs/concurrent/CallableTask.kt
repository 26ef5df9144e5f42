// Stand-in for Facebook's LockOnGetVariable task: runs the callable, keeps its value in the holder's
// delegate field and opens the latch held in its owner field (the holder is an EventManager).
package concurrent

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class CallableTask(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val callable: com.facebook.x_2,
) : Callable<Any?> {
    override fun call(): Any? {
        try {
            holder.javaClass.getField("delegate").set(holder, callable.call())
        } finally {
            (holder.javaClass.getField("owner").get(holder) as CountDownLatch).countDown()
        }
        return null
    }
}
