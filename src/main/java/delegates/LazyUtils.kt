package delegates

/**
 * Lazily computed values of the screens (views looked up on first use, intent extras); the value
 * has the type of the property it is delegated to.
 */
object LazyUtils {
    /**
     * The cast is unchecked: a mismatched T is not caught here and fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(initializer: () -> Any?): Lazy<T> = lazy { initializer() as T }
}
