/*
 * Compares two actions by value: both label and action must be equal. hashCode combines their
 * hashes with multiplier 31, counting null as 0, so equal instances hash alike.
 */
package app.semantics

/**
* An accessibility action with an optional label.
**/
class AccessibilityAction(
    val label: String?,
    val action: Function<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessibilityAction) return false

        if (label != other.label) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + ( action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AccessibilityAction(label=$label, action=$action)"
}
