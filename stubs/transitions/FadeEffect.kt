// The name the code uses for androidx.transition's Fade.
package transitions

typealias FadeEffect = androidx.transition.Fade
