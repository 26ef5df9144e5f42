// Stand-ins for Compose runtime pieces the merged lambdas name: ComposeContext / ComposeContextImpl (the
// Composer: groups, remembered slots, changed(), consume(), skipping), ComposerDefaults.marker,
// MutableCell (a snapshot state cell: value, update()), ScopeHolder (remembered coroutine scope),
// DisposableScope / DisposableResult (DisposableEffect), InputBlockElement / KeyedInputBlockElement
// (pointerInput elements).
package runtime

import modifier.ModifierChain

interface ComposeContext

open class ComposeContextImpl : ComposeContext {
    private val slots = ArrayList<Any?>()
    private var cursor = 0

    open fun startGroup(key: Int) {}

    open fun endGroup(changed: Boolean) {}

    open fun rememberedValue(): Any? = if (cursor < slots.size) slots[cursor] else constants.ComposeConstants.EMPTY

    open fun updateRemembered(value: Any?) {
        if (cursor < slots.size) slots[cursor] = value else slots.add(value)
        cursor++
    }

    /**
     * Always true, unlike Compose, which is true only when the value differs from the stored one.
     */
    open fun changed(value: Any?): Boolean = true

    open fun consume(local: Any?): Any? = null

    open fun shouldSkip(): Boolean = false

    open fun skipToGroupEnd() {}
}

object ComposerDefaults {
    @JvmField
    val marker = Any()
}

open class MutableCell(value: Any?) : snapshot.MutableValue(value) {
    fun update(newValue: Any?) {
        value = newValue
    }
}

class ScopeHolder(@JvmField val scope: Any?)

interface DisposableScope

interface DisposableResult {
    fun dispose() {}
}

class InputBlockElement(@JvmField val key: Any?, @JvmField val block: Any?) : ModifierChain

class KeyedInputBlockElement(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val block: Any?,
    @JvmField val kind: Int,
) : ModifierChain
