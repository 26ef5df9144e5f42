// Stand-in for Compose's MutableInteractionSource as the clickable bodies pass it.
package u

open class j_2
