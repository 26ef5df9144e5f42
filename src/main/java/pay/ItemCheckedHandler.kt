package pay

import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.ProductDetail

/**
 * The checked-state change of a single-choice list (BindingAdapter.onChecked): the model keeps the
 * state and its row is bound again. Kind 2 is the payment-method list, 4 the VIP package list.
 */
class ItemCheckedHandler(private val adapter: BindingAdapter, private val kind: Int) :
    (Int, Boolean, Boolean) -> Unit {

    /**
     * Called for every checked-state change, including the row that loses its check in
     * single-choice mode.
     */
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        when (kind) {
            // Kind 2 rows are CashierDeskItem models. Any other kind is read as ProductDetail, so
            // the kind must match the list's model type.
            2 -> adapter.getModel<CashierDeskItem>(position).isChecked = checked
            else -> adapter.getModel<ProductDetail>(position).checked = checked
        }
        // Rebinds only this row, which then draws the state just stored in its model.
        adapter.notifyItemChanged(position)
    }
}
