// Stand-in for Compose's SaveableStateHolder: provideContent(key, content) restarts its provider group.
package saveable

open class StateRegistry {
    open fun provideContent(key: Any?, content: Any?, composer: runtime.ComposeContext?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, changed)
    }
}
