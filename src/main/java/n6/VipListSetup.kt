package n6

import androidx.recyclerview.widget.RecyclerView
import app.ui.home.DispatchFunction
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.ProductDetail
import pay.ItemCheckedHandler
import vip.ItemSetupBlock
import com.drake.brv.utils.setup as setupAdapter

/**
 * The VIP page's lists: VIP package rows (one checked at a time) and buyer comment rows. When a
 * package becomes checked it is handed to onSelect.
 */
fun RecyclerView.setup(onSelect: (ProductDetail) -> Unit): BindingAdapter = setupAdapter { list ->
    DispatchFunction.vipPackageSetup(this, list)
    // Both setups go on the same adapter, so it holds both row kinds.
    DispatchFunction.vipCommentSetup(this, list)
    // both lists use this setup, so each row is bound by the binder of its own model
    onBind { if (getModel<Any>() is ProductDetail) ItemSetupBlock.vipPackage(this) else ItemSetupBlock.vipComment(this) }
    // Made once per setup, so every check goes through the same handler.
    val checkedHandler = ItemCheckedHandler(this, 4)
    onChecked { position, checked, allChecked ->
        checkedHandler(position, checked, allChecked)
        // Only a newly checked package is handed on, not an uncheck.
        if (checked) onSelect(getModel(position))
    }
}
