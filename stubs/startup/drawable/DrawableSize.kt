// Stand-in for accompanist DrawablePainter's private Drawable.toSize(): the intrinsic size, or Unspecified
// when the drawable has none.
package startup.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal fun Drawable.toSize(): Size =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat()) else Size.Unspecified
