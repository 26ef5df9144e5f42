// Stand-in for a blocking call whose result completes a TaskCompletionSource: call().
package background

class BlockingCall(@JvmField val callable: java.util.concurrent.Callable<Any?>) {
    fun call(): Any? = callable.call()
}
