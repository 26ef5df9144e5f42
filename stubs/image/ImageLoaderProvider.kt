// Stand-in for Coil's image loader access under an invented name (image.ImageLoaderProvider):
// with(context) is Coil.imageLoader(context), load(request) enqueues the request.
package image

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

class ImageLoaderProvider private constructor(private val loader: ImageLoader) {

    fun load(request: ImageRequest): Disposable = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoaderProvider = ImageLoaderProvider(Coil.imageLoader(context))
    }
}
