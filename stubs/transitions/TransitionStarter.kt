// Stand-in for TransitionManager.beginDelayedTransition under the name the code uses.
package transitions

import android.view.ViewGroup
import androidx.transition.TransitionManager

object TransitionStarter {
    @JvmStatic
    fun beginDelayed(root: ViewGroup, effects: EffectSet) = TransitionManager.beginDelayedTransition(root, effects)
}
