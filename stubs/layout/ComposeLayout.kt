// Stand-ins for Compose layout pieces the placement lambdas use: PlaceableItem (width, height),
// MeasurableItem (parentData()), MeasureArea (a measure scope: density, layout direction),
// PlacementArea (place / placeRelative), PinLocals.container (the pinnable-container local).
package layout

open class PlaceableItem(@JvmField val width: Int = 0, @JvmField val height: Int = 0) {
    @JvmField
    var x: Int = 0

    @JvmField
    var y: Int = 0
}

interface MeasurableItem {
    fun parentData(): Any?
}

open class MeasureArea(@JvmField val density: Float = 1f, @JvmField val layoutDirection: unit.Direction = unit.Direction.Ltr) :
    unit.PixelDensity {
    override fun toPixels(value: Float): Int = Math.round(value * density)
}

open class PlacementArea(@JvmField val parentWidth: Int = 0, @JvmField val layoutDirection: unit.Direction = unit.Direction.Ltr) {
    companion object {
        @JvmStatic
        fun place(area: PlacementArea, placeable: PlaceableItem?, x: Int, y: Int) {
            placeable ?: return
            placeable.x = x
            placeable.y = y
        }

        @JvmStatic
        fun placeRelative(area: PlacementArea, placeable: PlaceableItem?, x: Int, y: Int) {
            placeable ?: return
            val mirrored = if (area.layoutDirection == unit.Direction.Rtl) area.parentWidth - placeable.width - x else x
            place(area, placeable, mirrored, y)
        }
    }
}

object PinLocals {
    @JvmField
    val container = d0.e1_2()
}
