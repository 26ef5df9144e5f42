/*
 * Implements one shared two-argument function whose fixed integer kind, set at construction, picks
 * the branch that invoke runs. The companion holds one instance for each kind from 0 to 22. Most
 * kinds configure BRV BindingAdapters: they register a model type for an item layout and attach
 * bind, checked or click blocks. Some instances are also used in place of typed lambdas: kind 4
 * passes recommendGridSetup as a list setup block, and kind 11 passes paySuccessRecommendClick as
 * a click block. The remaining kinds restore or relaunch an activity, schedule the daily popup,
 * fold coroutine contexts, and compare values, count them or look up serializers.
 */
package app.ui.home

import ai.d_2
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemClickHandler
import app.catalog.ComicItemBinder
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.VipBuyerComment
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.dratedor.oversea.comic.ui.read.ReadActivity
import hj.b_2
import ii.i0_2
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KType
import lists.ListSetups
import pay.ItemCheckedHandler
import app.settings.ActivityStack
import settings.DailyPopupPolicy
import settings.DailyPopupTask
import task.TaskListItemBinder
import task.TaskSignItemBinder
import vip.ItemSetupBlock

/**
 * Shared two-argument function; [kind] selects which behaviour [invoke] runs.
 */
class DispatchFunction(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each field is its own instance carrying a kind, so any two instances with the same kind
     * would behave the same; callers pick behaviour only by which field they use.
     */
    companion object {
        val waitFreeRowCreate            = DispatchFunction(0)
        val comicReadSetup               = DispatchFunction(1)
        val svipBenefitSetup             = DispatchFunction(2)
        val recommendGridSetup           = DispatchFunction(3)
        val taskRowCreate                = DispatchFunction(4)
        val vipCommentSetup              = DispatchFunction(5)
        val relaunchOnRestore            = DispatchFunction(6)
        val dailyPopupCheck              = DispatchFunction(7)
        val cashierDeskSetup             = DispatchFunction(8)
        val vipPackageSetup              = DispatchFunction(9)
        val paySuccessRecommendClick     = DispatchFunction(10)
        val paySuccessRecommendSetup     = DispatchFunction(11)
        val instance12                   = DispatchFunction(12)
        val instance13                   = DispatchFunction(13)
        val instance14                   = DispatchFunction(14)
        val instance15                   = DispatchFunction(15)
        val instance16                   = DispatchFunction(16)
        val instance17                   = DispatchFunction(17)
        val instance18                   = DispatchFunction(18)
        val instance19                   = DispatchFunction(19)
        val instance20                   = DispatchFunction(20)
        val instance21                   = DispatchFunction(21)
        val instance22                   = DispatchFunction(22)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 21 have their own branches, and the final else branch serves kind 22 as well
        // as any other value, including negative ones.
        return when (kind) {
            0 -> {
                // For kind 0, p1 must be a BindingViewHolder and p2 a Number holding its view
                // type. Both wait-free layouts look up the same R.id.rv view but use different
                // setup blocks from ListSetups.
                val holder = p1 as BindingAdapter.BindingViewHolder
                val viewType = (p2 as Number).toInt()
                val rv: RecyclerView
                val block: BindingAdapter.(RecyclerView) -> Unit
                when (viewType) {
                    R.layout.item_wait_free_grid -> {
                        rv = holder.findView(R.id.rv)
                        block = ListSetups.waitFreeGrid
                    }
                    R.layout.item_wait_free_horizontal -> {
                        rv = holder.findView(R.id.rv)
                        block = ListSetups.waitFreeHorizontal
                    }
                    else -> return Unit
                }
                // Any view type other than the matched layouts has already left invoke through
                // return Unit, so this line runs only when both rv and block are assigned.
                rv.setup(block)
                Unit
            }
            1 -> {
                val adapter = p1 as BindingAdapter
                // Items of type ComicContent inflate item_comic_read, and
                // ComicItemBinder.comicRead runs for each of them when it is bound.
                adapter.addType<ComicContent>(R.layout.item_comic_read)
                adapter.onBind(ComicItemBinder.comicRead)
                Unit
            }
            2 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<VipBenefitDesc>(R.layout.item_upgrade_svip_benefit)
                adapter.onBind(ItemSetupBlock.svipBenefit)
                Unit
            }
            3 -> {
                val adapter = p1 as BindingAdapter
                // Kind 3 only registers the type and adds no onBind block. Kind 4 uses it as the
                // setup block for the recommend grid.
                adapter.addType<Comic>(R.layout.item_recommend)
                Unit
            }
            4 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val viewType = (p2 as Number).toInt()
                val rv: RecyclerView
                val block: BindingAdapter.(RecyclerView) -> Unit
                when (viewType) {
                    R.layout.item_home_recommend_grid -> {
                        rv = holder.findView(R.id.rv)
                        // The cast works because an extension lambda of type
                        // BindingAdapter.(RecyclerView) -> Unit is called with the adapter as p1
                        // and the RecyclerView as p2. Kind 3 reads only p1.
                        block = recommendGridSetup as BindingAdapter.(RecyclerView) -> Unit
                    }
                    R.layout.item_task_list -> {
                        rv = holder.findView(R.id.rv_task_list)
                        block = TaskListItemBinder.instance
                    }
                    R.layout.item_task_sign -> {
                        rv = holder.findView(R.id.rv_task_sign)
                        block = TaskSignItemBinder.instance
                    }
                    else -> return Unit
                }
                rv.setup(block)
                Unit
            }
            5 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<VipBuyerComment>(R.layout.item_vip_user_comment)
                adapter.onBind(ItemSetupBlock.vipComment)
                Unit
            }
            6 -> {
                // Relaunches the stored activity class in a fresh task when state is being restored
                val activity = p1 as AppCompatActivity
                val savedState = p2 as Bundle?
                savedState != null && run {
                    val activityClass = ActivityStack.currentClass
                    if (activityClass != null) {
                        activity.startActivity(Intent(activity, activityClass).apply {
                            // Together, NEW_TASK and CLEAR_TASK discard the existing task so the
                            // relaunched activity becomes its root, and finish then closes the
                            // activity passed in as p1.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        activity.finish()
                        true
                    } else {
                        false
                    }
                }
            }
            7 -> {
                // Kind 7 ignores both arguments. The popup task is launched only when lastShown is
                // not on the same day as now and a top activity exists. Because it uses that
                // activity's lifecycleScope, the task is tied to the activity's lifecycle.
                val now = System.currentTimeMillis()
                val lastShown = DailyPopupPolicy.lastShown
                if (!DailyPopupPolicy.isSameDay(now, lastShown)) {
                    val activity = ActivityStack.topActivity()
                    if (activity != null) {
                        activity.lifecycleScope.launch(block = DailyPopupTask(null))
                    }
                }
                Unit
            }
            8 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<CashierDeskItem>(R.layout.item_cashier_desk)
                adapter.onBind(ItemSetupBlock.cashierDesk)
                // Single mode lets at most one item stay checked. The checked handler and the
                // click handler both receive this adapter, with kind 8 passing the numbers 2 and
                // 2.
                adapter.singleMode = true
                adapter.onChecked(ItemCheckedHandler(adapter, 2))
                adapter.onClick(R.id.cl_item_cashier_desk_root, block = CatalogItemClickHandler(adapter, 2))
                Unit
            }
            9 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<ProductDetail>(R.layout.item_vip_package)
                adapter.onBind(ItemSetupBlock.vipPackage)
                adapter.singleMode = true
                // This mirrors kind 8 for ProductDetail packages, but here the handlers receive
                // the numbers 4 and 3.
                adapter.onChecked(ItemCheckedHandler(adapter, 4))
                adapter.onClick(R.id.item_vip_package_root, block = CatalogItemClickHandler(adapter, 3))
                Unit
            }
            10 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                // The Recommend model bound to the clicked holder supplies the ids, which are
                // converted to strings before they go into the extras.
                val recommend = holder.getModel<Recommend>()
                val context = holder.context
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("comic_id", recommend.bookId.toString())
                intent.putExtra("chapter_id", recommend.chapterId.toString())
                intent.putExtra("enter_from", "paySuccessRecommend")
                context.startActivity(intent)
                Unit
            }
            11 -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<Recommend>(R.layout.item_pay_success_recommend)
                adapter.onBind(ItemSetupBlock.paySuccessRecommend)
                // Clicks on item_recommend_root call kind 10 with the holder as p1 and an Int as
                // p2. Kind 10 ignores p2.
                adapter.onClick(
                    R.id.item_recommend_root,
                    block = paySuccessRecommendClick as BindingAdapter.BindingViewHolder.(Int) -> Unit
                )
                Unit
            }
            12 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Kind 12 is a fold step that builds a comma-separated list. Starting from "" with
                // element A gives "A", and then adding B gives "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            13 -> {
                // Adds the element while keeping the continuation interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first means an existing entry with the same key is
                // replaced rather than duplicated. If nothing else remains, the result is the
                // element alone. Otherwise, any interceptor found is split out and passed to d_2
                // as the first argument.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        d_2(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            d_2(interceptor, element)
                        } else {
                            d_2(interceptor, d_2(element, left))
                        }
                    }
                }
            }
            14 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Kind 14 uses the standard CoroutineContext plus operator with no further
                // reordering.
                acc.plus(element)
            }
            15 -> {
                // A null p1, or a p1 that is not a Boolean, makes this cast throw.
                val result = p1 as Boolean
                result
            }
            16 -> {
                // The == comparison calls equals and is null-safe, so two nulls compare as true.
                p1 == p2
            }
            17 -> {
                // Kind 17 adds one to a count, so 3 becomes 4. toInt truncates a wider number such
                // as a Long before the addition.
                val count = (p1 as Number).toInt()
                count + 1
            }
            18 -> {
                // Kind 18 returns p1 unchanged and ignores p2.
                p1
            }
            19 -> {
                // Kind 19 passes p1 to a_2.n, discards what it returns, and returns null.
                a_2.n(p1)
                null
            }
            20 -> {
                // Like kind 18, kind 20 returns p1 unchanged and ignores p2.
                p1
            }
            21 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! throws if i0_2.n0 returns null for these type arguments. Its result is
                // passed to i0_2.f0 together with the class and the same type list.
                val serializers = i0_2.n0(b_2.a, types, true)!!
                i0_2.f0(clazz, types, serializers)
            }
            else -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = i0_2.n0(b_2.a, types, true)!!
                // This branch is the same as kind 21, but it wraps the result with
                // kotlinx.serialization's nullable so that null values are accepted. A null result
                // from f0 stays null through the ?. call.
                i0_2.f0(clazz, types, serializers)?.nullable
            }
        }
    }

}
