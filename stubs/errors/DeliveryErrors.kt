// Stand-in for kotlinx.coroutines' callUndeliveredElementCatchingException: runs the callback on the element
// and returns what it threw, if anything.
package errors

object DeliveryErrors {
    @JvmStatic
    fun callCatching(callback: Function1<Any?, Any?>?, element: Any?, previous: Throwable?): Throwable? =
        try {
            callback?.invoke(element)
            previous
        } catch (e: Throwable) {
            // The stub returns the raw error. kotlinx.coroutines wraps it in
            // UndeliveredElementException.
            previous ?: e
        }
}
