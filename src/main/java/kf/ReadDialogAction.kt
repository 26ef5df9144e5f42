/*
 * Runs the reader's dialog buttons by the kind fixed at construction. Coin and ad unlocks act on
 * activity.pendingBuyChapter and do nothing without it. Kinds 3 and 4 share one path, so retrying
 * after a failed ad repeats the unlock request.
 */
package kf

import android.content.Intent
import be.AppData
import com.drake.brv.utils.bindingAdapter
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import kotlin.jvm.internal.Lambda

/**
 * The reader's dialog actions; kind selects the job:
 * pay dialog: 0 to the VIP page, 1 pay the chosen VIP package, 2 unlock with coins, 3 unlock by
 * watching an ad, 6 auto-buy switched, 7 closed; ad-load-fail dialog: 4 retry, 5 close.
 */
class ReadDialogAction(
    private val activity: ReadActivity,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(
                Intent(activity, VipActivity::class.java)
                    .putExtra("comic_id", activity.mComicId ?: "")
                    .putExtra("enter_vip_from", "readPage")
            )

            1 -> {
                val dialog = activity.payDialog
                // Uses the first checked package, or the first one when none is checked. For
                // example, checked [2] takes productList[2], and an index past the end stops here.
                val index = dialog.binding.rvVipPackage.bindingAdapter.checkedPosition.firstOrNull() ?: 0
                val product = dialog.productList?.getOrNull(index) ?: return
                activity.pendingOrderId = product.id
                activity.pendingCashierItem = activity.payViewModel.cashierDeskData.value?.firstOrNull()
                activity.startPayment()
            }

            2 -> {
                val chapter = activity.pendingBuyChapter ?: return
                val user = AppData.user ?: return
                // Coins are spent only when the balance covers the price. With score 30 and price
                // 40, the gold page opens instead.
                if (user.score >= chapter.price) {
                    activity.payViewModel.buyChapter(chapter.work_id.toString(), chapter.chapter_id.toString())
                } else {
                    activity.startActivity(
                        Intent(activity, GoldActivity::class.java)
                            .putExtra("comic_id", activity.mComicId ?: "")
                            .putExtra("enter_gold_from", "readPage")
                    )
                }
            }

            3, 4 -> {
                val chapter = activity.pendingBuyChapter ?: return
                // Marks an ad unlock as in progress. ObserveAd and kind 5 clear it.
                activity.isAdUnlockShown = true
                // Ids that are missing or not numbers are passed as 0.
                activity.advertiseViewModel.unlockChapterByAd(
                    activity,
                    chapter.work_id?.toIntOrNull() ?: 0,
                    chapter.chapter_id?.toIntOrNull() ?: 0
                )
            }

            5 -> activity.isAdUnlockShown = false

            6 -> {
                // Reads the user's autoBuy value as it stands (0 when signed out), mirrors it in
                // the checkbox state and sends it on; 1 means on.
                val on = AppData.user?.autoBuy ?: 0
                activity.isAutoBuyChecked = on == 1
                activity.readViewModel.autoBuy(on)
            }

            7 -> {
                // Closing the pay dialog ends any refresh or load-more still running.
                activity.binding.smartRefreshLayout.finishRefresh()
                activity.binding.smartRefreshLayout.finishLoadMore()
            }
        }
    }
}
