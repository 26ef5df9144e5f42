// Stand-ins for Compose's SemanticsConfiguration (the merge / clear-and-set flags the modifier sets) and
// SemanticsModifier, as SemanticsModifierImpl names them in its own package.
package app.semantics

class SemanticsConfiguration {
    @JvmField
    var mergeDescendants: Boolean = false

    @JvmField
    var clearAndSetSemantics: Boolean = false

    override fun equals(other: Any?): Boolean =
        other is SemanticsConfiguration && other.mergeDescendants == mergeDescendants &&
            other.clearAndSetSemantics == clearAndSetSemantics

    override fun hashCode(): Int = 31 * mergeDescendants.hashCode() + clearAndSetSemantics.hashCode()
}

interface SemanticsModifier
