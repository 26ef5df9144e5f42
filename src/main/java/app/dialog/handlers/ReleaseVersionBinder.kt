/*
 * Binds one recommended-comic row. It gets or creates the row's view binding, queues a Coil load
 * of the cover into the image view and sets the title.
 */
package app.dialog.handlers

import android.view.View
import com.overseapo.rubmanga.R
import app.binding.ItemReleaseVerConComicRecommendBinding
import com.dratedor.oversea.comic.model.ReleaseVersion
import coil.Coil
import coil.request.ImageRequest
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter.BindingViewHolder

object ReleaseVersionBinder : Lambda<Unit>(1), (BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingViewHolder) {
        val comic = p1.getModel<ReleaseVersion.RVComic>()
        // The binding is cached on the holder, so the reflective bind lookup runs only the first
        // time a holder is bound.
        var binding = p1.viewBinding as ItemReleaseVerConComicRecommendBinding?
        if (binding == null) {
            // The binding is created through its static bind method, looked up by name
            binding = ItemReleaseVerConComicRecommendBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, p1.itemView) as ItemReleaseVerConComicRecommendBinding
            p1.viewBinding = binding
        }
        val imageView = binding.ivCover
        val photoUrl = comic.cover
        val loader = Coil.imageLoader(imageView.getContext())
        val imgBuilder = ImageRequest.Builder(imageView.getContext())
        imgBuilder.data(photoUrl)
        imgBuilder.target(imageView)
        imgBuilder.placeholder(R.mipmap.icon_placeholder_ver_mid)
        imgBuilder.error(R.mipmap.icon_placeholder_ver_mid)
        // The load is queued and finishes later, with the placeholder shown meanwhile and the same
        // image used if the load fails. The title below is set at once.
        loader.enqueue(imgBuilder.build())
        binding.tvTitle.text = comic.title
    }
}
