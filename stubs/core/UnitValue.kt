// The name the code uses for kotlin.Unit's instance (UnitValue.INSTANCE).
package core

class UnitValue private constructor() {
    override fun toString(): String = "kotlin.Unit"

    companion object {
        /**
         * A distinct object that never equals kotlin.Unit, though its text matches.
         */
        @JvmField
        val INSTANCE = UnitValue()
    }
}
