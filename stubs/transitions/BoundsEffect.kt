// The name the code uses for androidx.transition's ChangeBounds.
package transitions

typealias BoundsEffect = androidx.transition.ChangeBounds
