// Stand-ins for the Compose runtime pieces the app.support lambdas name in their own package: Composer and
// ComposerImpl (groups, slots, the slot reader and recomposition), GroupKeys.INVOCATION, the composition
// local provider (LocalProvider, StatePolicy, ValueHolder, PolicyValue) and PositionedEntry.
package app.support

interface Composer

open class ComposerImpl : Composer {
    @JvmField
    var recomposeRequested: Boolean = false

    @JvmField
    val invalidations = ArrayList<Any?>()

    @JvmField
    var nodeIndex: Int = 0

    @JvmField
    val reader = SlotReader()

    private val slots = ArrayList<Any?>()
    private var cursor = 0

    /**
     * The group start and end calls do nothing in this stub, unlike Compose's ComposerImpl, which
     * records each group in its slot table.
     */
    open fun startGroup(key: Int) {}

    open fun startKeyedGroup(key: Int, objectKey: Any?) {}

    open fun endGroup(changed: Boolean) {}

    open fun nextSlot(): Any? = if (cursor < slots.size) slots[cursor] else markers.Markers.EMPTY

    open fun updateValue(value: Any?) {
        if (cursor < slots.size) slots[cursor] = value else slots.add(value)
        cursor++
    }

    open fun enterGroup(key: Int, objectKey: Any?, aux: Any?) {}

    open fun exitGroup(key: Int, objectKey: Any?, aux: Any?) {}

    open fun startReaderGroup(node: Any?, data: Any?) {}

    open fun recomposeToGroupEnd() {}
}

open class SlotReader {
    @JvmField
    var groups: IntArray = IntArray(0)

    @JvmField
    var currentGroup: Int = 0

    @JvmField
    var currentEnd: Int = 0

    open fun skipGroup(): Int = 0

    open fun objectKeyAt(group: Int, groups: IntArray): Any? = null

    open fun groupAux(): Any? = null

    open fun endGroup() {}
}

object GroupKeys {
    @JvmField
    val INVOCATION = Any()
}

interface StatePolicy

interface ValueHolder

interface PolicyValue {
    fun setValue(value: Any?)
}

abstract class LocalProvider(@JvmField val defaultFactory: lambdas.DefaultFactory) {
    abstract fun createState(key: Any?, composer: Composer): ValueHolder
}

class PositionedEntry(@JvmField val position: Int)
