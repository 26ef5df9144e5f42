// Stand-ins for Compose's DrawStyle kinds (the base is com.facebook.appevents.l_2 under its minified
// name): FillStyle = Fill, StrokeStyle = Stroke (width, miter, join and cap as int codes).
package drawing

import com.facebook.appevents.l_2

object FillStyle : l_2()

class StrokeStyle(
    @JvmField val width: Float,
    @JvmField val miter: Float,
    @JvmField val cap: Int,
    @JvmField val join: Int,
) : l_2()
