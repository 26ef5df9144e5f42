package app.shelf

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dratedor.oversea.comic.model.Recommend
import com.overseapo.rubmanga.R
import com.zhpan.bannerview.BannerViewPager

/**
 * The pages of a banner: each page shows its recommendation's picture. The pages are the ones
 * the banner holds (BannerViewPager.getData).
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var banner: BannerViewPager? = null

    /**
     * Outside a banner, banner stays null and the list shows no pages.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The pages live in the banner's pager: banner > ViewPager2 > this list
        banner = recyclerView.parent?.parent as? BannerViewPager
    }

    /**
     * The count is read from the banner on each call, so it follows the banner's data.
     */
    override fun getItemCount(): Int = banner?.data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(image)
    }

    /**
     * A missing page, or one that is not a Recommend, loads no picture, and the placeholder covers
     * loading and failure alike.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = banner?.data?.getOrNull(position) as? Recommend
        holder.image.load(page?.thumb) {
            placeholder(R.mipmap.icon_placeholder_hor_big)
            error(R.mipmap.icon_placeholder_hor_big)
        }
    }
}
