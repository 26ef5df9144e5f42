// Stand-in for a minified AndroidX API-28 helper (the window's display-cutout mode setter), as the
// payment feedback screens call it: e1_2.u(layoutParams).
package androidx.appcompat.widget

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

object e1_2 {
    // Content may extend into the cutout area at the short edges
    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun u(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
