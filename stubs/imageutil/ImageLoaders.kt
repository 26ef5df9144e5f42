// Stand-in for Coil's image loader access under an invented name (imageutil.ImageLoaders): forContext is
// Coil.imageLoader(context).
package imageutil

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    @JvmStatic
    fun forContext(context: Context): ImageLoader = Coil.imageLoader(context)
}
