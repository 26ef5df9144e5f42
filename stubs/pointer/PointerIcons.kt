// Stand-ins for Compose pointer-icon and pointer-input pieces: CursorIcon (PointerIcon), IconService
// (PointerIconService), HoverIconBlock (the pointerHoverIcon input block), PointerInputs.emptyEvent.
package pointer

open class CursorIcon

interface IconService {
    fun setIcon(icon: CursorIcon?) {}
}

class HoverIconBlock(
    @JvmField val enabled: Boolean,
    @JvmField val service: IconService,
    @JvmField val icon: CursorIcon?,
    @JvmField val continuation: Any?,
)

object PointerInputs {
    @JvmField
    val emptyEvent = Any()
}
