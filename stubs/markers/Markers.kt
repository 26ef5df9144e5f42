// Stand-in for Compose's Composer.Empty marker.
package markers

object Markers {
    @JvmField
    val EMPTY = Any()
}
