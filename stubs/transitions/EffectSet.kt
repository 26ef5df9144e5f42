// Stand-in for androidx.transition's TransitionSet: setDuration(ms), addEffect(transition).
package transitions

import androidx.transition.Transition
import androidx.transition.TransitionSet

class EffectSet : TransitionSet() {
    fun addEffect(effect: Any): EffectSet {
        addTransition(effect as Transition)
        return this
    }
}
