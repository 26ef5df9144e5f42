// Stand-in for a CoroutineContext as the undelivered-element handler passes it.
package coroutines

open class ContextElements
