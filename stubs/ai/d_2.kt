// Stand-in for Kotlin's CombinedContext (an element added to a coroutine context).
package ai

import kotlin.coroutines.CoroutineContext

class d_2(@JvmField val element: CoroutineContext.Element, @JvmField val left: CoroutineContext) : CoroutineContext {
    /**
     * Unlike Kotlin's CombinedContext, which keeps left and element as given, this stub merges
     * with plus, which drops a same-key element from left and moves any interceptor to the end.
     */
    private val combined: CoroutineContext = left + element

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = combined[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = combined.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = combined.minusKey(key)

    override fun toString(): String = combined.toString()
}
