// Stand-ins for Compose foundation's row/column placement pieces: Axis (LayoutOrientation), Aligner
// (CrossAxisAlignment), LineMeasureHelper / LineMeasureResult (RowColumnMeasurementHelper and its result),
// LineParentData (RowColumnParentData), OffsetNode (Modifier.offset's node) and RemovalResult (the
// DisposableEffect result that removes a lifecycle observer).
package arrangement

import layout.PlaceableItem
import unit.Direction

enum class Axis { Horizontal, Vertical }

fun interface Aligner {
    fun align(size: Int, layoutDirection: Direction, placeable: PlaceableItem): Int
}

class LineMeasureHelper(
    @JvmField val orientation: Axis,
    @JvmField val measurables: List<Any?>,
    @JvmField val placeables: Array<PlaceableItem?>,
    @JvmField val crossAlignment: Aligner,
) {
    fun crossSizeOf(placeable: PlaceableItem): Int = if (orientation == Axis.Horizontal) placeable.height else placeable.width
}

class LineMeasureResult(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val crossAxisSize: Int,
    @JvmField val positions: IntArray,
)

class LineParentData(@JvmField val crossAlignment: Aligner?)

class OffsetNode(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)

class RemovalResult(@JvmField val kind: Int, @JvmField val lifecycle: Any?, @JvmField val observer: Any?) :
    runtime.DisposableResult
