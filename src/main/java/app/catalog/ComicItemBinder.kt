/*
 * Binds comic-catalog list rows and provides a few small callbacks, all through one function-typed
 * class whose integer kind picks what happens. The companion builds each instance once, and
 * callers invoke it with an argument whose type must match the kind. Most kinds take a z5.c_2 and
 * go to bind. Kinds 2, 5 and 26 take an error String for onLoginFail, kinds 3 and 21 take a
 * MatchResult for createSpans, and kind 16 takes a Comic and returns its id. Each bind branch
 * casts scope.d() to a model, reuses or creates the row's view binding in scope.d, queues a Coil
 * load into the row's image view, then sets text and visibility; highlightSpans and sizeSpans are
 * handed to fc.e_2.U while binding.
 */
package app.catalog

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import app.binding.ItemBottomTipsBinding
import app.binding.ItemChapterListBinding
import app.binding.ItemComicReadBinding
import app.binding.ItemGoldBinding
import app.binding.ItemHomeCatalogItemBinding
import app.binding.ItemMineButtonBinding
import app.binding.ItemRankHorizontalVerticalPictureBinding
import app.binding.ItemReadCatalogBinding
import app.binding.ItemGalvoRaComicBinding
import app.binding.ItemRecommendBinding
import app.binding.ItemRecommendCenterImageBinding
import app.binding.ItemRecommendLeftImageWithSubtitleBinding
import app.binding.ItemRecommendOnlyImageTitleBinding
import app.binding.ItemRightSeeMoreTips2Binding
import app.binding.ItemSearchRecommendBinding
import app.binding.ItemTextTagBinding
import app.binding.ItemWaitFreeComicGridBinding
import app.binding.ItemWaitFreeComicHorBinding
import app.binding.ItemWaitFreeDetailChapterBinding
import app.bitmaploader.ResourceUtils
import be.AppData
import coil.Coil
import coil.request.ImageRequest
import util.AppUtils
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.model.adapter.TagCheck
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import kotlin.jvm.internal.Lambda
import z5.d

// One shared instance per kind; the kind selects which item binding or callback invoke runs.
class ComicItemBinder(val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Every instance is built once when the companion is initialised, and its constructor argument
     * must match a branch of invoke. The last three fields are aliases holding the very same
     * objects as verticalComic, verticalComicAlt and bottomTips, so identity comparisons between
     * them hold.
     */
    companion object {
        /**
         * Kinds 0, 17 and 18 all bind ItemRecommendBinding with a 109:145 cover from vThumb. They
         * differ only in that kind 0 joins categories with no separator, while 17 and 18 join them
         * with a space.
         */
        @JvmField val comicCard = ComicItemBinder(0)
        @JvmField val textTag = ComicItemBinder(1)
        /**
         * Kinds 2, 5 and 26 behave the same: each takes an error String and hands it to
         * onLoginFail.
         */
        @JvmField val facebookLoginError = ComicItemBinder(2)
        /**
         * Passed to fc.e_2.U for the highlighted part of a gold item's corner mark; invoking it
         * with a MatchResult returns a two-element span list.
         */
        @JvmField val highlightSpans = ComicItemBinder(3)
        @JvmField val goldItem = ComicItemBinder(4)
        @JvmField val facebookLoginErrorAlt = ComicItemBinder(5)
        @JvmField val centerImageRecommend = ComicItemBinder(6)
        @JvmField val entityOrTips = ComicItemBinder(7)
        @JvmField val ratioRecommend = ComicItemBinder(8)
        @JvmField val titledRecommend = ComicItemBinder(9)
        @JvmField val leftImageSubtitle = ComicItemBinder(10)
        @JvmField val homeCatalog = ComicItemBinder(11)
        @JvmField val rankPicture = ComicItemBinder(12)
        @JvmField val chapterList = ComicItemBinder(13)
        @JvmField val horizontalComic = ComicItemBinder(14)
        @JvmField val mineButton = ComicItemBinder(15)
        /**
         * Kind 16 binds nothing; invoking it with a Comic returns that comic's id as the function
         * result.
         */
        @JvmField val comicId = ComicItemBinder(16)
        @JvmField val verticalComic = ComicItemBinder(17)
        @JvmField val verticalComicAlt = ComicItemBinder(18)
        @JvmField val waitFreeGrid = ComicItemBinder(19)
        @JvmField val waitFreeHorizontal = ComicItemBinder(20)
        /**
         * Passed to fc.e_2.U when a wait-free chapter shows its day count; invoking it with a
         * MatchResult yields a single g6.c_2 built from a green color.
         */
        @JvmField val sizeSpans = ComicItemBinder(21)
        @JvmField val waitFreeChapter = ComicItemBinder(22)
        @JvmField val bottomTips = ComicItemBinder(23)
        @JvmField val rankNumber = ComicItemBinder(24)
        @JvmField val chapterItem = ComicItemBinder(25)
        @JvmField val facebookLoginFailedTwo = ComicItemBinder(26)
        @JvmField val comicRead = ComicItemBinder(27)
        @JvmField val galvoRa = ComicItemBinder(28)
        /**
         * Kind 29 has no branch of its own in invoke or bind; it reaches bindSearchRecommend only
         * through the else branch of both.
         */
        @JvmField val searchRecommend = ComicItemBinder(29)
        @JvmField val RECOMMEND_BIND = verticalComic
        @JvmField val RECOMMEND_ITEM = verticalComicAlt
        @JvmField val DEFAULT = bottomTips

        /**
         * Fills a wait-free chapter row in a fixed order: cover, title, read background, last-read
         * marker, new tag, day-count description and the wait-unlock group. The small placeholder
         * serves for both loading and error.
         */
        private fun bindWaitFreeChapter(scope: z5.c_2) {
            val chapter = scope.d() as WaitFreeDetailChapter
            // A binding already stored in scope.d is reused. Otherwise the static bind(View)
            // method is found by reflection and called with a null receiver, which Java reflection
            // allows for static methods. The result is stored, so later binds of this row skip the
            // reflective lookup.
            val binding = (scope.d as ItemWaitFreeDetailChapterBinding?) ?: (ItemWaitFreeDetailChapterBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemWaitFreeDetailChapterBinding).also { scope.d = it }
            val view = binding.ivCover
            val coverUrl = chapter.thumb
            val loader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
            request.data(coverUrl)
            request.target(view)
            request.placeholder(R.mipmap.icon_placeholder_ret_small)
            request.error(R.mipmap.icon_placeholder_ret_small)
            // enqueue returns at once and the image arrives later, so the text set below appears
            // before the cover does.
            loader.enqueue(request.build())

            binding.tvChapterName.text = chapter.title
            // Read chapters (isRead == 1) get a light grey background and any other value gets
            // white. Both colours are set explicitly so a recycled row never keeps the previous
            // chapter's state.
            binding.layout.setBackgroundColor(if (chapter.isRead == 1) Color.parseColor("#f5f5f5") else Color.WHITE)
            binding.ivLastRead.visibility = if (chapter.lastRead == 1) View.VISIBLE else View.GONE
            binding.tvNewTag.visibility = if (chapter.isNew == 1) View.VISIBLE else View.GONE
            // The description is written only for a positive day. fc.e_2.U receives the formatted
            // sentence, the day number as text and sizeSpans; for day = 3 the second argument is
            // "3".
            if (chapter.day > 0) {
                val content = String.format(ResourceUtils.getString(R.string.app_comic_wait_free_day_free_to_watch), chapter.day)
                binding.tvChapterDesc.text = fc.e_2.U(content, chapter.day.toString(), false, sizeSpans, 6)
            }
            val waitUnlockGroup = binding.groupWaitUnlock
            // The unlock group shows only while a wait remains and the chapter is unbought. For
            // example, day = 3 with isBuy = 0 shows it, while day = 0, or isBuy = 1, hides it.
            waitUnlockGroup.visibility = if (chapter.day <= 0 || chapter.isBuy == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Chooses a layout by the runtime type of scope.d(). A Recommend fills the left-image row,
         * a String fills the bottom-tips row, and any other value, null included, returns before
         * any view is touched.
         */
        private fun bindBottomTips(scope: z5.c_2) {
            val tips: Any? = scope.d()
            val tvTips: TextView
            val tipsText: CharSequence?
            if (tips is Recommend) {
                // For a Recommend, the title goes to tvChapterTopic and the desc becomes the tips
                // text, loaded with the vertical placeholder and a crossfade.
                val binding = scope.d as ItemRecommendLeftImageWithSubtitleBinding? ?: (ItemRecommendLeftImageWithSubtitleBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemRecommendLeftImageWithSubtitleBinding).also {
                    scope.d = it
                }
                val iv = binding.ivImage
                val recommend = tips
                val url = recommend.thumb
                val loader = Coil.imageLoader(iv.context)
                val request = ImageRequest.Builder(iv.context)
                request.data(url)
                request.target(iv)
                request.placeholder(R.mipmap.icon_placeholder_ver_mid)
                request.error(R.mipmap.icon_placeholder_ver_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                binding.tvChapterTopic.text = recommend.title
                // tvTips and tipsText are set in both branches, so the one assignment at the end
                // of the method covers either layout.
                tipsText = recommend.desc
                tvTips = binding.tvSubTitle
            } else {
                if (tips !is String) {
                    return
                }
                val binding = scope.d as ItemBottomTipsBinding? ?: (ItemBottomTipsBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemBottomTipsBinding).also {
                    scope.d = it
                }
                // 20dp is converted to pixels for the current density and applied as top padding
                // only; left, right and bottom are set to zero.
                val padding = AppUtils.dpToPx(20f).toInt()
                binding.tvTips.setPadding(0, padding, 0, 0)
                tipsText = tips
                tvTips = binding.tvTips
            }
            tvTips.text = tipsText
        }

        /**
         * Binds a reader catalog chapter: its title, a blue title colour when checked and a dark
         * one otherwise, and the lock icon.
         */
        private fun bindChapter(scope: z5.c_2) {
            val chapter = scope.d() as Chapter
            val binding = scope.d as ItemReadCatalogBinding?
                ?: (ItemReadCatalogBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemReadCatalogBinding).also {
                    scope.d = it
                }
            binding.tvTitle.text = chapter.title
            val color = Color.parseColor(if (chapter.checked) "#4ea3fc" else "#232323")
            binding.tvTitle.setTextColor(color)
            // The lock is hidden when any of three holds: the chapter is bought, its status is 0,
            // or com.facebook.appevents.l_2.B() returns true. It is shown only when all three
            // fail, for example is_buy 0, status 1 and B() false.
            val visibility = if (chapter.is_buy == 1 || chapter.status == 0 || com.facebook.appevents.l_2.B()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.ivLock.visibility = visibility
        }

        /**
         * Sets the picture's box from the page's own dimensions before queuing the load, so the
         * view has its final shape before the image arrives.
         */
        private fun bindComicRead(scope: z5.c_2) {
            val binding = scope.d as ItemComicReadBinding?
                ?: (ItemComicReadBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemComicReadBinding).also {
                    scope.d = it
                }
            val item = scope.d() as ComicContent

            val layoutParams = binding.ivPicture.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // The ratio string is built from width and height with a space before the colon; 800
            // and 1200 give "800 :1200". Reassigning layoutParams afterwards makes the view lay
            // itself out again with the new ratio.
            layoutParams.dimensionRatio = "${item.width} :${item.height}"
            binding.ivPicture.layoutParams = layoutParams

            val url = item.url
            val pictureView = binding.ivPicture
            val loader = Coil.imageLoader(pictureView.context)
            val request = ImageRequest.Builder(pictureView.context)
            request.data(url)
            request.target(pictureView)
            val isCompact = AppUtils.isCompact()
            // allowHardware is turned off only in compact mode and otherwise left at the request's
            // default.
            if (isCompact) {
                request.allowHardware(false)
            }
            request.crossfade(true)
            loader.enqueue(request.build())
        }

        /**
         * Binds a ranking row whose number comes from the adapter position, not from the model.
         */
        private fun bindGalvoRa(scope: z5.c_2) {
            val item = scope.d() as GalvoRaComic
            val binding = scope.d as ItemGalvoRaComicBinding? ?: (ItemGalvoRaComicBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemGalvoRaComicBinding).also { scope.d = it }

            // The rank is position plus one, padded to two digits: position 0 shows "01" and
            // position 11 shows "12".
            binding.tvRank.text = String.format("%02d", scope.absoluteAdapterPosition.plus(1))
            // Only the first rank gets the star background, dark text and 16sp size. The other
            // ranks get the layout's plain ones back, as a recycled view may hold the first's.
            val tvRank = binding.tvRank
            if (scope.absoluteAdapterPosition == 0) {
                tvRank.setBackgroundResource(R.mipmap.icon_read_rank_star_bg)
                tvRank.setTextColor(Color.parseColor("#232323"))
                tvRank.textSize = 16f
            } else {
                tvRank.background = null
                tvRank.setTextColor(Color.parseColor("#999999"))
                tvRank.textSize = 14f
            }
            binding.tvTitle.text = item.name
            binding.tvTag.text = item.desc
            // hot is shown as its plain toString value, with no digit grouping.
            binding.tvView.text = item.hot.toString()

            val iv = binding.ivImage
            val url = item.thumb
            val loader = Coil.imageLoader(iv.context)
            val request = ImageRequest.Builder(iv.context)
            request.data(url)
            request.target(iv)
            request.crossfade(true)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            loader.enqueue(request.build())
        }

        /**
         * Binds a search-recommend row: the cover, the title, the categories, and a rank number
         * whose background is chosen by position.
         */
        private fun bindSearchRecommend(scope: z5.c_2) {
            val item = scope.d() as Recommend
            val binding = scope.d as ItemSearchRecommendBinding?
                ?: (ItemSearchRecommendBinding::class.java.getMethod("bind", View::class.java).invoke(null, scope.itemView) as ItemSearchRecommendBinding).also { scope.d = it }

            val iv = binding.ivImage
            val url = item.thumb
            val loader = Coil.imageLoader(iv.context)
            val request = ImageRequest.Builder(iv.context)
            request.data(url)
            request.target(iv)
            request.crossfade(true)
            request.placeholder(R.mipmap.icon_placeholder_ret_small)
            request.error(R.mipmap.icon_placeholder_ret_small)
            loader.enqueue(request.build())

            binding.titleTv.text = item.title
            // A null categories list shows an empty string; otherwise the entries are joined with
            // single spaces, so ["A", "B"] gives "A B".
            binding.tagTv.text = item.categories?.joinToString(" ") ?: ""
            val tvRankNum = binding.rankNumTv
            // Position 0 shows "1" on the first background and position 1 shows "2" on the second;
            // every later position shares the third background.
            tvRankNum.text = String.format("%d", scope.absoluteAdapterPosition.plus(1))
            tvRankNum.setBackgroundResource(
                when (scope.absoluteAdapterPosition) {
                    0 -> R.mipmap.icon_serach_recommend_bg1
                    1 -> R.mipmap.icon_serach_recommend_bg2
                    else -> R.mipmap.icon_serach_recommend_bg_other
                }
            )
        }
    }

    /**
     * Kind 3 returns a list holding a 14dp AbsoluteSizeSpan (converted to pixels) and a g6.c_2
     * built from a yellow color. Every other kind returns one g6.c_2 built from a green color.
     * Through invoke, only kinds 3 and 21 reach this method.
     */
    fun createSpans(match: MatchResult): Any = when (kind) {
        3 -> listOf(
            AbsoluteSizeSpan(AppUtils.dpToPx(14f).toInt()),
            g6.c_2(Color.parseColor("#FFD049"))
        )
        else -> g6.c_2(Color.parseColor("#32CE90"))
    }

    /**
     * Writes the error to the log under a fixed tag, then shows it as a toast. It returns Unit,
     * which invoke passes back as its result.
     */
    fun onLoginFail(error: String) {
        Log.e("Permen_Comic", "facebook onLoginFail: error = $error")
        AppUtils.showToast(error)
    }

    /**
     * Dispatches on kind and casts the argument to the type that kind expects, so a mismatched
     * argument throws ClassCastException at the cast. Binding kinds return Unit, kind 16 returns
     * the comic id, and kinds 3 and 21 return spans. Kind 29 and any kind outside 0 to 28 fall to
     * the final else and bind.
     */
    override fun invoke(item: Any?): Any = when (kind) {
        0 -> { bind(item as z5.c_2) }
        1 -> { bind(item as z5.c_2) }
        2 -> { onLoginFail(item as String) }
        3 -> { createSpans(item as MatchResult) }
        4 -> { bind(item as z5.c_2) }
        5 -> { onLoginFail(item as String) }
        6 -> { bind(item as z5.c_2) }
        7 -> { bind(item as z5.c_2) }
        8 -> { bind(item as z5.c_2) }
        9 -> { bind(item as z5.c_2) }
        10 -> { bind(item as z5.c_2) }
        11 -> { bind(item as z5.c_2) }
        12 -> { bind(item as z5.c_2) }
        13 -> { bind(item as z5.c_2) }
        14 -> { bind(item as z5.c_2) }
        15 -> { bind(item as z5.c_2) }
        16 -> { (item as Comic).id }
        17 -> { bind(item as z5.c_2) }
        18 -> { bind(item as z5.c_2) }
        19 -> { bind(item as z5.c_2) }
        20 -> { bind(item as z5.c_2) }
        21 -> { createSpans(item as MatchResult) }
        22 -> { bind(item as z5.c_2) }
        23 -> { bind(item as z5.c_2) }
        24 -> { bind(item as z5.c_2) }
        25 -> { bind(item as z5.c_2) }
        26 -> { onLoginFail(item as String) }
        27 -> { bind(item as z5.c_2) }
        28 -> { bind(item as z5.c_2) }
        else -> { bind(item as z5.c_2) }
    }

    // Each branch reuses the holder's cached view binding or binds it reflectively on first use.
    fun bind(scope: z5.c_2) {
        // Kinds with no branch here, among them 2, 3, 5, 16, 21, 26 and 29, all fall to
        // bindSearchRecommend. Through invoke, only 29 and unknown kinds arrive this way.
        when (kind) {
        // The comic card's cover ratio is fixed at 109:145 before the vertical thumbnail is
        // requested.
        0 -> {
            val c = (scope.d() as Comic)
            val cur = scope.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendBinding).also { scope.d = it }

            (cur.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                layoutParams1.dimensionRatio = "109:145"
                cur.ivImage.layoutParams = layoutParams1
            }
            val thumb = c.vThumb
            val image = cur.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            request.crossfade(true)
            loader.enqueue(request.build())
            cur.tvChapterTopic.text = c.title
            // Categories are joined with an empty separator, so ["A", "B"] shows "AB", unlike
            // kinds 14, 17 and 18, which put a space between entries.
            cur.tvSubTitle.text = c.categories.joinToString("")
        }
        1 -> {
            val cur = scope.d as ItemTextTagBinding? ?: (ItemTextTagBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemTextTagBinding).also { scope.d = it }

            // A checked tag is bold and blue, an unchecked one normal and grey. Both branches set
            // style and colour, so a reused row never keeps the other state.
            val check = (scope.d() as TagCheck)
            cur.textTag.text = check.name
            cur.textTag.typeface = android.graphics.Typeface.defaultFromStyle(if (check.check) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            cur.textTag.setTextColor(Color.parseColor(if (check.check) "#4EA3FC" else "#5C595A"))
        }
        // Binds a gold package row: icon, title, price with an optional struck-through old price,
        // bonus coins, corner mark and description.
        4 -> {
            val productDetail = scope.d() as ProductDetail
            val cur = scope.d as ItemGoldBinding? ?: (ItemGoldBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemGoldBinding).also { scope.d = it }
            val iconView = cur.iconView
            val iconUrl = productDetail.icon
            val loader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
            request.data(iconUrl)
            request.target(iconView)
            request.crossfade(true)
            // Only an error drawable is set, so the icon has no placeholder while loading and
            // shows the regular gold icon if the load fails.
            request.error(R.mipmap.icon_gold_regular)
            loader.enqueue(request.build())
            cur.goldTitleText.text = productDetail.title

            // The price text is the currency string followed by price.toString(). For example, a
            // currency string "$" and a price printing as 4.99 give "$4.99".
            val monetaryFormat = String.format("%s%s", ResourceUtils.getString(R.string.app_comic_currency), productDetail.price.toString())
            cur.priceText.text = monetaryFormat

            val strikePrice = productDetail.strikethrough
            // When strikethrough is non-empty, the plain text just set is replaced by the result
            // of fc.e_2.O. It is given the price, the old price on a new line, and a
            // StrikethroughSpan, a g6.c_2 and a 10dip AbsoluteSizeSpan.
            if (strikePrice.isNotEmpty()) {
                cur.priceText.text = (fc.e_2.O(monetaryFormat, "\n$strikePrice", listOf(
                    StrikethroughSpan(),
                    g6.c_2("#B99735"),
                    AbsoluteSizeSpan(10, true)
                )))
            }
            // The bonus-coin icon and text appear together only for a positive send_coin; zero or
            // a negative value hides both.
            if (productDetail.send_coin > 0) {
                cur.sendCoinIcon.visibility = android.view.View.VISIBLE
                cur.sendCoinText.visibility = android.view.View.VISIBLE
                cur.sendCoinText.text = (String.format(ResourceUtils.getString(R.string.app_comic_gold_send_coin), productDetail.send_coin.toString()))
            } else {
                cur.sendCoinIcon.visibility = android.view.View.GONE
                cur.sendCoinText.visibility = android.view.View.GONE
            }

            val cornerMark = productDetail.corner_mark
            if (cornerMark.isEmpty()) {
                cur.exchangeText.visibility = android.view.View.GONE
            } else {
                cur.exchangeText.visibility = android.view.View.VISIBLE
                val currencyCode = ResourceUtils.getString(R.string.app_comic_currency_code)
                // The mark is split on the currency code and on "≈" alike, and the middle piece is
                // highlighted only when there are more than two pieces. For example, "a≈b≈c" gives
                // three pieces and highlights "b", while "a≈b" gives two and shows the plain mark.
                val markSplits = cornerMark.split(currencyCode, "≈")
                val highlight = if (markSplits.size > 2) markSplits[1] else null
                cur.exchangeText.text = (if (highlight != null) fc.e_2.U(cornerMark, highlight, false, highlightSpans, 6) else cornerMark)
                cur.exchangeText.isSelected = true
            }

            val descText = cur.byChapterCount
            // An empty desc hides the line, and any other desc shows it with that text; visibility
            // is set in both cases.
            if (productDetail.desc.isEmpty()) {
                descText.visibility = android.view.View.GONE
            } else {
                descText.visibility = android.view.View.VISIBLE
                descText.text = productDetail.desc
            }
        }
        // The centre-image recommend uses the horizontal thumbnail with the horizontal
        // placeholder, then the title and description.
        6 -> {
            val c = (scope.d() as Recommend)
            val cur = scope.d as ItemRecommendCenterImageBinding? ?: (ItemRecommendCenterImageBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendCenterImageBinding).also { scope.d = it }
            val thumb = c.thumb
            val image = cur.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.placeholder(R.mipmap.icon_placeholder_hor_mid)
            request.error(R.mipmap.icon_placeholder_hor_mid)
            request.crossfade(true)
            loader.enqueue(request.build())
            cur.tvChapterTopic.text = c.title
            cur.tvSubTitle.text = c.desc
        }
        // Kind 7 accepts two item types. A ComicEntity fills an image-and-title row with its
        // horizontal thumbnail and chapterName, and a String fills a see-more row and hides its
        // topic text; any other value leaves the row untouched.
        7 -> {
            val c: Any? = scope.d()
            if (c is ComicEntity) {
                val cur = scope.d as ItemRecommendOnlyImageTitleBinding? ?: (ItemRecommendOnlyImageTitleBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendOnlyImageTitleBinding).also { scope.d = it }
                val thumb = c.hThumb
                val image = cur.ivImage
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(thumb)
                request.target(image)
                request.placeholder(R.mipmap.icon_placeholder_hor_mid)
                request.error(R.mipmap.icon_placeholder_hor_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                cur.tvChapterTopic.text = c.chapterName
            } else if (c is String) {
                val cur = scope.d as ItemRightSeeMoreTips2Binding? ?: (ItemRightSeeMoreTips2Binding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRightSeeMoreTips2Binding).also { scope.d = it }
                cur.tvEndSeeMore.text = c
                cur.tvChapterTopic.visibility = android.view.View.GONE
            }
        }
        // The raw ratio string goes straight to dimensionRatio, falling back to 168:223 only when
        // it is null.
        8 -> {
            val cur = scope.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendBinding).also { scope.d = it }
            val c = (scope.d() as Recommend)
            (cur.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                layoutParams1.dimensionRatio = c.ratio ?: "168:223"
                val ratioStr = c.ratio
                var ratio = 168 to 223
                // Placeholder orientation comes from a separate parse. "3:4" gives width 3 and
                // height 4 and so the vertical placeholder, "16:9" the horizontal one, and a
                // string without ":" keeps 168 to 223 and so the vertical one. Parts that are not
                // integers make toInt throw.
                if (ratioStr != null && ratioStr.contains(":")) {
                    val ratioSplits = ratioStr.split(":")
                    ratio = ratioSplits[0].toInt() to ratioSplits[1].toInt()
                }
                val (width, height) = ratio
                cur.ivImage.layoutParams = layoutParams1
                val thumb = c.thumb
                val image = cur.ivImage
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(thumb)
                request.target(image)
                request.placeholder(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.error(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                cur.tvChapterTopic.text = c.title
                cur.tvSubTitle.text = c.desc
            }
        }
        // Same shape as kind 7 but takes a Recommend, and its String branch leaves tvChapterTopic
        // as the layout has it.
        9 -> {
            val c: Any? = scope.d()
            if (c is Recommend) {
                val cur = scope.d as ItemRecommendOnlyImageTitleBinding? ?: (ItemRecommendOnlyImageTitleBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendOnlyImageTitleBinding).also { scope.d = it }
                val thumb = c.thumb
                val image = cur.ivImage
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(thumb)
                request.target(image)
                request.placeholder(R.mipmap.icon_placeholder_hor_mid)
                request.error(R.mipmap.icon_placeholder_hor_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                cur.tvChapterTopic.text = c.title
            } else if (c is String) {
                val cur = scope.d as ItemRightSeeMoreTips2Binding? ?: (ItemRightSeeMoreTips2Binding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRightSeeMoreTips2Binding).also { scope.d = it }
                cur.tvEndSeeMore.text = c
            }
        }
        // The left-image recommend takes its title and subtitle from the model's title and desc
        // and uses the vertical placeholder.
        10 -> {
            val c = (scope.d() as Recommend)
            val cur = scope.d as ItemRecommendLeftImageWithSubtitleBinding? ?: (ItemRecommendLeftImageWithSubtitleBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendLeftImageWithSubtitleBinding).also { scope.d = it }
            val thumb = c.thumb
            val image = cur.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            request.crossfade(true)
            loader.enqueue(request.build())
            cur.tvChapterTopic.text = c.title
            cur.tvSubTitle.text = c.desc
        }
        // The home catalog tile loads its background image with no placeholder or error drawable,
        // then shows the catalog name.
        11 -> {
            val c = (scope.d() as Catalog)
            val cur = scope.d as ItemHomeCatalogItemBinding? ?: (ItemHomeCatalogItemBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemHomeCatalogItemBinding).also { scope.d = it }
            val background = c.background
            val image = cur.ivBg
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(background)
            request.target(image)
            loader.enqueue(request.build())
            cur.tvName.text = c.name
        }
        // The number is position plus one, so position 0 shows "1". Unlike kind 24, this branch
        // leaves the number's background as the layout sets it.
        12 -> {
            val c = (scope.d() as Recommend)
            val cur = scope.d as ItemRankHorizontalVerticalPictureBinding? ?: (ItemRankHorizontalVerticalPictureBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRankHorizontalVerticalPictureBinding).also { scope.d = it }
            val thumb = c.thumb
            val image = cur.ivCover
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            request.crossfade(true)
            loader.enqueue(request.build())
            cur.tvTitle.text = c.title
            cur.tvRankNum.text = String.format("%s", scope.absoluteAdapterPosition.plus(1))
            cur.tvSubTitle.text = c.desc
        }
        13 -> {
            val chapter = (scope.d() as Chapter)
            val binding = scope.d as ItemChapterListBinding? ?: (ItemChapterListBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemChapterListBinding).also { scope.d = it }
            // Same three-way lock rule as bindChapter; in addition, the new tag shows only when
            // is_new == 1.
            val hideLock = chapter.is_buy == 1 || chapter.status == 0 || com.facebook.appevents.l_2.B()
            binding.ivLock.visibility = if (hideLock) android.view.View.GONE else android.view.View.VISIBLE
            binding.tvNew.visibility = if (chapter.is_new == 1) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvTitle.text = chapter.title.toString()
        }
        // A horizontal comic card at 168:95 using hThumb. No placeholder or error drawable is set,
        // and categories are joined with spaces.
        14 -> {
            val comic = (scope.d() as Comic)
            val binding = scope.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendBinding).also { scope.d = it }
            (binding.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                layoutParams1.dimensionRatio = "168:95"
                binding.ivImage.layoutParams = layoutParams1
            }
            val thumb = comic.hThumb
            val image = binding.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.crossfade(true)
            loader.enqueue(request.build())
            binding.tvChapterTopic.text = comic.title
            binding.tvSubTitle.text = comic.categories.joinToString(" ")
        }
        // A profile menu row; its score subtitle and green dot depend on exact matches between the
        // title and string resources.
        15 -> {
            val m = scope.d as ItemMineButtonBinding? ?: (ItemMineButtonBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemMineButtonBinding).also { scope.d = it }
            val item = (scope.d() as MineButton)
            m.tvTitle.text = item.title
            m.ivIcon.setImageResource(item.icon)
            val user = AppData.user
            // When AppData.user is null the text is "0". The score is written for every row but
            // shown only on the row titled with the gold string.
            m.tvSubTitle.text = if (user == null) "0" else user.score.toString()
            m.tvSubTitle.visibility = if (item.title == ResourceUtils.getString(R.string.app_comic_my_gold)) android.view.View.VISIBLE else android.view.View.GONE
            m.switchView.visibility = if (item.isSwitch) android.view.View.VISIBLE else android.view.View.GONE
            // The divider is hidden only on the row marked isLast.
            m.divider.visibility = if (item.isLast) android.view.View.GONE else android.view.View.VISIBLE
            m.ivGreenDot.visibility = if (item.title == ResourceUtils.getString(R.string.app_comic_feedback)) android.view.View.VISIBLE else android.view.View.GONE
        }
        // Kinds 17 and 18 run identical steps: a 109:145 cover from vThumb with the vertical
        // placeholder, the title, and categories joined by a space.
        17 -> {
            val comic = (scope.d() as Comic)
            val binding = scope.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendBinding).also { scope.d = it }
            (binding.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                layoutParams1.dimensionRatio = "109:145"
                binding.ivImage.layoutParams = layoutParams1
            }
            val thumb = comic.vThumb
            val image = binding.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.crossfade(true)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            loader.enqueue(request.build())
            binding.tvChapterTopic.text = comic.title
            binding.tvSubTitle.text = comic.categories.joinToString(" ")
        }
        18 -> {
            val comic = (scope.d() as Comic)
            val binding = scope.d as ItemRecommendBinding? ?: (ItemRecommendBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRecommendBinding).also { scope.d = it }
            (binding.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                layoutParams1.dimensionRatio = "109:145"
                binding.ivImage.layoutParams = layoutParams1
            }
            val thumb = comic.vThumb
            val image = binding.ivImage
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.crossfade(true)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            loader.enqueue(request.build())
            binding.tvChapterTopic.text = comic.title
            binding.tvSubTitle.text = comic.categories.joinToString(" ")
        }
        // The ratio is parsed from the model, defaulting to 109:145, and written back as
        // "width:height", so the dimension ratio and the placeholder orientation always agree.
        19 -> {
            val binding = scope.d as ItemWaitFreeComicGridBinding? ?: (ItemWaitFreeComicGridBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemWaitFreeComicGridBinding).also { scope.d = it }
            val item = (scope.d() as Recommend)
            (binding.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                val ratioStr = item.ratio
                var ratio = 109 to 145
                if (ratioStr != null && ratioStr.contains(":")) {
                    val ratioSplits = ratioStr.split(":")
                    ratio = ratioSplits[0].toInt() to ratioSplits[1].toInt()
                }
                val (width, height) = ratio
                // Unlike kind 8, this string is rebuilt from the parsed numbers. An item ratio
                // "2:1" stays "2:1" and picks the horizontal placeholder, while a ratio without
                // ":" becomes "109:145" and picks the vertical one.
                layoutParams1.dimensionRatio = "$width:$height"
                binding.ivImage.layoutParams = layoutParams1
                val thumb = item.thumb
                val image = binding.ivImage
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(thumb)
                request.target(image)
                request.placeholder(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.error(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                binding.tvComicName.text = item.title
                binding.tvComicDesc.text = item.desc
            }
        }
        // Same parsing as kind 19 but with a 150:200 default, which is taller than wide and so
        // picks the vertical placeholder.
        20 -> {
            val cur = scope.d as ItemWaitFreeComicHorBinding? ?: (ItemWaitFreeComicHorBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemWaitFreeComicHorBinding).also { scope.d = it }
            val c = (scope.d() as Recommend)
            (cur.ivImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let { layoutParams1 ->
                val ratioStr = c.ratio
                var ratio = 150 to 200
                if (ratioStr != null && ratioStr.contains(":")) {
                    val ratioSplits = ratioStr.split(":")
                    ratio = ratioSplits[0].toInt() to ratioSplits[1].toInt()
                }
                val (width, height) = ratio
                layoutParams1.dimensionRatio = "$width:$height"
                cur.ivImage.layoutParams = layoutParams1
                val thumb = c.thumb
                val image = cur.ivImage
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(thumb)
                request.target(image)
                request.placeholder(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.error(if (width < height) R.mipmap.icon_placeholder_ver_mid else R.mipmap.icon_placeholder_hor_mid)
                request.crossfade(true)
                loader.enqueue(request.build())
                cur.tvComicName.text = c.title
                cur.tvComicDesc.text = c.desc
            }
        }
        22 -> bindWaitFreeChapter(scope)
        23 -> bindBottomTips(scope)
        // The rank is position plus one. Positions 0 to 2 (shown as 1 to 3) get the coloured
        // number background and later ones the grey one; one of the two is set on every bind.
        24 -> {
            val c = (scope.d() as Recommend)
            val cur = scope.d as ItemRankHorizontalVerticalPictureBinding? ?: (ItemRankHorizontalVerticalPictureBinding::class.java.getMethod("bind", android.view.View::class.java).invoke(null, scope.itemView) as ItemRankHorizontalVerticalPictureBinding).also { scope.d = it }
            val thumb = c.thumb
            val image = cur.ivCover
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(thumb)
            request.target(image)
            request.placeholder(R.mipmap.icon_placeholder_ver_mid)
            request.error(R.mipmap.icon_placeholder_ver_mid)
            request.crossfade(true)
            loader.enqueue(request.build())
            cur.tvTitle.text = c.title
            val tvRankNum = cur.tvRankNum
            tvRankNum.text = String.format("%s", scope.absoluteAdapterPosition.plus(1))
            tvRankNum.setBackgroundResource(if (scope.absoluteAdapterPosition < 3) R.mipmap.icon_rank_num_bg else R.mipmap.icon_rank_num_bg_grey)
            cur.tvSubTitle.text = c.desc
        }
        25 -> bindChapter(scope)
        27 -> bindComicRead(scope)
        28 -> bindGalvoRa(scope)
        else -> bindSearchRecommend(scope)
    }
    }
}
