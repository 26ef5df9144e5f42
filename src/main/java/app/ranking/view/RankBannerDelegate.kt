package app.ranking.view

import android.widget.ImageView
import com.overseapo.rubmanga.R
import adapter.ItemDelegate
import adapter.ViewHolder
import request.ImageRequestBuilder
import image.ImageLoaderProvider

/**
 * 轮播图加载
 */
class RankBannerDelegate : ItemDelegate() {

    override fun layoutRes(): Int = R.layout.item_rank_banner

    override fun bind(holder: ViewHolder, item: Any) {
        // Items bound here must be Int; any other type throws ClassCastException.
        val id = item as Int
        val bannerImage = holder.findViewById<ImageView>(R.id.iv_banner)

        //封面图
        val mainLoader = ImageLoaderProvider.with(bannerImage.context)
        val mainBuilder = ImageRequestBuilder(bannerImage.context).apply {
            // The Int id is passed as request data, so it is loaded as an image resource.
            data(id)
            target(bannerImage)
        }
        val mainRequest = mainBuilder.build()
        mainLoader.load(mainRequest)
    }
}
