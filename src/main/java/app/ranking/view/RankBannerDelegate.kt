/*
 * Binds a banner item by loading its value into iv_banner with Coil's shared image loader.
 */
package app.ranking.view

import android.widget.ImageView
import com.overseapo.rubmanga.R
import adapter.ItemDelegate
import adapter.ViewHolder
import coil.request.ImageRequest
import coil.Coil

/**
 * 轮播图加载
 */
class RankBannerDelegate : ItemDelegate() {

    override fun layoutRes(): Int = R.layout.item_rank_banner

    override fun bind(holder: ViewHolder, item: Any) {
        // Items must be Int; Coil treats an Int as an Android resource id.
        val id = item as Int
        val bannerImage = holder.findViewById<ImageView>(R.id.iv_banner)

        //封面图
        val mainLoader = Coil.imageLoader(bannerImage.context)
        val mainBuilder = ImageRequest.Builder(bannerImage.context).apply {
            data(id)
            target(bannerImage)
        }
        val mainRequest = mainBuilder.build()
        // enqueue loads asynchronously and sets the image on the target view when ready.
        mainLoader.enqueue(mainRequest)
    }
}
