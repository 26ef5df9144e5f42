package app.state

/**
 * A boolean shared by reference: the login dialog's privacy box and the buttons that check it (and,
 * in the reader, the VIP state the user observer compares later).
 */
class AgreementState {
    /**
     * A field on a shared object, so every holder sees a later change.
     */
    @JvmField
    var agreed: Boolean = false
}
