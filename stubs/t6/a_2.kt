// Stand-in for Coil's minified image loader access (t6.a_2): e(context) is
// Coil.imageLoader(context) and b(request) enqueues the request on it.
package t6

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

class a_2(private val loader: ImageLoader) {

    fun b(request: ImageRequest): Disposable = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun e(context: Context): a_2 = a_2(Coil.imageLoader(context))
    }
}
