/*
 * Click handler shared by several single-choice lists, with kind picking the model type: Catalog,
 * SwitchLanguage, CashierDeskItem, or ProductDetail for any other kind. Each branch checks the
 * clicked row only when it is not checked yet, so a repeated click leaves the choice alone. Kind 2
 * and the default branch also report the click to Analytics.
 */
package app.catalog

import analytics.Analytics
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage

class CatalogItemClickHandler(private val adapter: BindingAdapter, private val kind: Int) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    fun handleClick(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        when (kind) {
            0 -> {
                val catalog = p1.getModel<Catalog>()
                if (!catalog.check) {
                    adapter.setChecked(p1.absoluteAdapterPosition, true)
                }
            }
            1 -> {
                val language = p1.getModel<SwitchLanguage>()
                if (!language.checked) {
                    adapter.setChecked(p1.absoluteAdapterPosition, true)
                }
            }
            2 -> {
                val data = p1.getModel<CashierDeskItem>()
                // An empty detail falls back to the item name, so the event is labelled by name in
                // that case.
                val detail = data.detail.ifEmpty { data.name }
                Analytics.onDeskPageClick(p1.context, mapOf("deskPageClick" to detail), false)
                if (!data.isChecked) {
                    adapter.setChecked(p1.absoluteAdapterPosition, true)
                }
            }
            else -> {
                val data = p1.getModel<ProductDetail>()
                if (!data.checked) {
                    adapter.setChecked(p1.absoluteAdapterPosition, true)
                }
                // The price goes into both key and value; for example, price 9.99 sends vip_9.99
                // mapped to clickVip_9.99.
                Analytics.onVipClick(
                    p1.context,
                    mapOf(("vip_" + data.price) to ("clickVip_" + data.price))
                )
            }
        }
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        handleClick(p1, p2)
    }
}
