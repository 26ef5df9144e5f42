/*
 * Applies each ValueAnimator frame to a target chosen by type: ranking screen views, a
 * CustomSwitchView or a ReadView. Each branch casts the target, so a type that does not match its
 * target throws.
 */
package app.ranking.view

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.view.custom.CustomSwitchView
import com.dratedor.oversea.comic.view.custom.ReadView

class RankAnimatorListener(
    private val target: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        //对渐变动画的实时监听
        when (type) {
            0 -> {
                val host = target as RankingActivity
                // One float drives alpha, translationY and both scales; with 0.5 to 1, the
                // character grows from half to full size and moves from 0.5 to 1 pixel.
                host.binding.ivBannerBg.alpha = animation.animatedValue as Float
                host.binding.tvTitle.alpha = animation.animatedValue as Float
                host.binding.ivCharacter.translationY = animation.animatedValue as Float
                host.binding.ivCharacter.scaleX = animation.animatedValue as Float
                host.binding.ivCharacter.scaleY = animation.animatedValue as Float
            }

            1 -> {
                val host = target as CustomSwitchView
                // getAnimatedValue(name) returns null when no PropertyValuesHolder has that name,
                // and the cast to Float then throws.
                host.values = animation.getAnimatedValue("values") as Float
                host.progress = animation.getAnimatedValue("progress") as Float
                host.invalidate()
            }

            else -> {
                val host = target as ReadView
                host.scale = animation.getAnimatedValue("scale") as Float
                val tranX = animation.getAnimatedValue("tranX") as Float
                val tranY = animation.getAnimatedValue("tranY") as Float
                host.translateX = tranX
                host.translateY = tranY
                // Both translations are set before a single redraw is requested.
                host.invalidate()
            }
        }
    }
}
