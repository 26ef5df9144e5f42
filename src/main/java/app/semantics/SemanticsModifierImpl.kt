/*
 * Holds a SemanticsConfiguration built once at construction: mergeDescendants is copied in,
 * clearAndSetSemantics starts false, and then the properties lambda runs, so it can override both.
 * Equality and hashCode rely only on that configuration, so two modifiers with equal
 * configurations compare equal whatever their inspector info.
 */
package app.semantics

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import java.util.concurrent.atomic.AtomicInteger

class SemanticsModifierImpl(
    mergeDescendants: Boolean,
    properties: (SemanticsConfiguration) -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), SemanticsModifier {

    companion object {
        @JvmField
        val idCounter = AtomicInteger(0)
    }

    val semanticsConfiguration = SemanticsConfiguration().also {
        it.mergeDescendants = mergeDescendants
        it.clearAndSetSemantics = false
        properties(it)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifierImpl) return false
        val otherConfiguration = other.semanticsConfiguration
        return semanticsConfiguration == otherConfiguration
    }

    override fun hashCode(): Int {
        return semanticsConfiguration.hashCode()
    }
}
