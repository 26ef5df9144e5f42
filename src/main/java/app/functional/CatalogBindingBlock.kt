package app.functional

import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity

/**
 * The checked-state callback of the genre tags (kind 6): a tag redraws for its new state, and a
 * newly checked genre becomes the screen's genre and its comics load again.
 */
class CatalogBindingBlock(
    private val kind: Int,
    private val adapter: BindingAdapter,
    private val activity: CatalogActivity,
) : (Int, Boolean, Boolean) -> Any? {

    /**
     * The model keeps the check, so a redrawn tag shows its state.
     */
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean): Any? {
        val catalog = adapter.getModel<Catalog>(position)
        catalog.check = checked
        adapter.notifyItemChanged(position)
        // Checking the genre already shown, or unchecking a tag, does not reload.
        if (checked && activity.catalogId != catalog.id) {
            activity.catalogId = catalog.id
            activity.reload()
        }
        return Unit
    }
}
