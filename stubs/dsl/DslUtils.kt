// Stand-in for the outlined helper methods that data classes' hashCode/toString call (generated
// code, no library): combineHash(value, acc, multiplier) and appendAndClose(builder, value, end); and the
// outlined null checks of a BRV setup block followed by the model type's interface test (isInterfaceType).
package dsl

object DslUtils {
    // (acc + value's hash) * multiplier, the step of a data class's hashCode
    @JvmStatic
    fun combineHash(value: Int, acc: Int, multiplier: Int): Int = (acc + Integer.hashCode(value)) * multiplier

    // Appends the last field's value and the closing character; the finished text
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    // Checks the setup block's receiver and list (named for the message) and says whether type is an interface
    @JvmStatic
    fun isInterfaceType(receiver: Any?, receiverName: String, list: Any?, listName: String, type: Class<*>): Boolean {
        if (receiver == null) throw NullPointerException("Parameter specified as non-null is null: $receiverName")
        if (list == null) throw NullPointerException("Parameter specified as non-null is null: $listName")
        return java.lang.reflect.Modifier.isInterface(type.modifiers)
    }
}
