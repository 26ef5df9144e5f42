package mf

import androidx.annotation.LayoutRes

/**
 * Item type of a list row: every model of the type it is registered for uses [layout]. [kind] says
 * whether it was registered as an interface type (8) or a class type (9); both answer the same.
 */
class ItemLayoutProvider(@LayoutRes val layout: Int, val kind: Int) : (Any, Int) -> Int {
    /**
     * The model and position are ignored: one layout per registered type.
     */
    override fun invoke(model: Any, position: Int): Int = layout
}
