// Stand-in for kotlin.Unit's static INSTANCE under an invented name (core.Unit), as the code reads it.
package core

class Unit private constructor() {
    companion object {
        @JvmField
        val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
