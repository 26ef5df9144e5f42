// Stand-in for the font-loading callback (androidx.core's Consumer-style callback): accept(value).
// EventManager hands the same object to TypefaceTask / CallbackRunnable, whose branches read it as a
// TypefaceHolder or ListenerHolder.
package fonts

interface FontCallback {
    fun accept(value: Any?)
}
