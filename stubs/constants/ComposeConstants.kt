// Stand-in for Compose's Composer.Empty (the marker of a slot never filled).
package constants

object ComposeConstants {
    @JvmField
    val EMPTY = Any()
}
