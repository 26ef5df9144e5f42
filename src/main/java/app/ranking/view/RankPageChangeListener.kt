/*
 * Reacts to a page change by syncing viewPager, loading that page's banner and character images,
 * splitting its title onto lines and fading the header back in. The three lists are read at the
 * same position, and titles must hold Strings; the fade relies on RankAnimatorListener type 0.
 */
package app.ranking.view

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import coil.Coil
import coil.request.ImageRequest

class RankPageChangeListener(
    private val activity: RankingActivity,
    private val banners: ArrayList<Any>,
    private val characters: ArrayList<Any>,
    private val titles: ArrayList<Any>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Mirrors the selection onto viewPager without a smooth scroll, keeping both pagers in
        // step.
        //viewpager同步滑动
        activity.binding.viewPager.setCurrentItem(position, false)

        //重置渐变动画状态
        activity.binding.ivBannerBg.alpha = 0.5f
        // Starting at 0.5 matches the animator's start value, so the fade begins without a jump.
        activity.binding.tvTitle.alpha = 0.5f
        // A pivot at the bottom-right corner makes scaling shrink toward it; before layout, width
        // and height are 0, which puts the pivot at the top-left.
        activity.binding.ivCharacter.pivotY = activity.binding.ivCharacter.height.toFloat()
        activity.binding.ivCharacter.pivotX = activity.binding.ivCharacter.width.toFloat()

        //封面图
        activity.binding.apply {
            val mainLoader = Coil.imageLoader(ivBannerBg.context)
            val mainBuilder = ImageRequest.Builder(ivBannerBg.context).apply {
                data(banners[position])
                target(ivBannerBg)
                // Crossfade blends the new banner over the previous page's image.
                crossfade(true)
            }
            val mainRequest = mainBuilder.build()
            mainLoader.enqueue(mainRequest)
        }

        //加载人物
        activity.binding.apply {
            val loader = Coil.imageLoader(ivCharacter.context)
            val builder = ImageRequest.Builder(ivCharacter.context).apply {
                data(characters[position])
                target(ivCharacter)
                crossfade(true)
            }
            val request = builder.build()
            loader.enqueue(request)
        }

        //按空格拆分标题并分行显示
        val title = titles[position] as String
        // Splitting on single spaces counts empty pieces from doubled spaces; "A B C" gives three
        // parts and becomes "A B" over "C" at 24sp.
        val results = title.split(" ")
        when (results.size) {
            1 -> {
                activity.binding.tvTitle.textSize = 30f
                activity.binding.tvTitle.text = String.format("%s", results[0])
            }

            2 -> {
                activity.binding.tvTitle.textSize = 30f
                activity.binding.tvTitle.text = String.format("%s\n%s", results[0], results[1])
            }

            3 -> {
                activity.binding.tvTitle.textSize = 24f
                activity.binding.tvTitle.text =
                    String.format("%s\n%s", "${results[0]} ${results[1]}", results[2])
            }

            4 -> {
                activity.binding.tvTitle.textSize = 24f
                activity.binding.tvTitle.text =
                    String.format("%s\n%s", "${results[0]} ${results[1]}", "${results[2]} ${results[3]}")
            }

            else -> {}
        }

        // Runs for 500 ms from 0.5 to 1, and a new animator starts on each selection.
        val animator = ValueAnimator.ofFloat(0.5f, 1f).apply {
            duration = 500
            addUpdateListener(RankAnimatorListener(activity, 0))
        }
        animator.start()
    }
}
