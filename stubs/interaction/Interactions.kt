// Stand-ins for Compose's interaction types: InteractionStream = MutableInteractionSource (emit),
// EnterInteraction = FocusInteraction.Focus / HoverInteraction.Enter, ExitInteraction = its matching end.
package interaction

open class InteractionStream {
    @JvmField
    val emitted = ArrayList<Any?>()

    /**
     * Records only; Compose also delivers to collectors.
     */
    open suspend fun emit(interaction: Any?) {
        emitted.add(interaction)
    }
}

class EnterInteraction

class ExitInteraction(@JvmField val enter: EnterInteraction)
