/*
 * Puts the first coupon of each emitted coupon list on every ProductDetail row of the package
 * list, or null when the list is empty, then redraws the list. Rows of any other type are left
 * alone.
 */
package gold

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The user's coupon goes with the packages listed (none when the user has no coupon).
 */
class GoldCouponCoroutine(val activity: GoldActivity, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.payViewModel.coupons.collect { coupons ->
            val list = activity.binding.rvGoldPoyItemList
            list.models?.forEach { (it as? ProductDetail)?.coupon = coupons.firstOrNull() }
            // The rows change in place, so the adapter is told to rebind them all.
            list.bindingAdapter.notifyDataSetChanged()
        }
    }
}
