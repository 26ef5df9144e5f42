/*
 * Each product list from the pay view model replaces the VIP packages on activity.payDialog, which
 * ObserveFloat creates.
 */
package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The VIP packages the pay dialog offers.
 */
class ObserveVipProducts(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.payViewModel.productListSF.collect {
            activity.payDialog.productList = it
        }
    }
}
