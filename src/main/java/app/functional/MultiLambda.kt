/*
 * Zero-argument callback whose kind decides how the captured first and second are cast and used.
 * Each call site must pair a kind with values of the types its branch expects, or a
 * ClassCastException follows. invoke returns values directly for kinds 0, 1, 2, 9, 10 and 17. It
 * sends kinds 3 to 6, 8 and 11 to 16 to perform, returning Unit when perform completes, and hands
 * kind 7 and every kind from 18 up to descriptor. evaluate serves kinds 0 and 1; descriptor builds
 * enum descriptors for kind 18 and calls ya.n_2.l for the rest.
 */
package app.functional

import analytics.Analytics.logClickEvent
import analytics.Analytics.logShowEvent
import android.content.Context
import android.os.Looper
import billing.BillingHelper
import com.bytedance.applog.AppLog
import com.bytedance.applog.aggregation.IAggregation
import com.bytedance.applog.aggregation.MetricsSQLiteCache
import com.drake.interval.`Interval$onlyResumed$1$1$1`
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel
import com.dratedor.oversea.comic.ui.vip.VipActivity
import d0.i2_2
import g1.a1_2
import java.io.File
import n9.d1_2
import p5.t1_2
import app.base.launchRequest
import waitfree.UnlockChapterFailure
import waitfree.UnlockChapterFinish
import waitfree.UnlockChapterRequest
import waitfree.UnlockChapterSuccess

/**
 * Zero-argument callback shared by several call sites; [kind] selects what [invoke] does
 * with the two captured values [first] and [second].
 */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds kind 1 with the state stored as first and the target as second, the order evaluate
     * expects.
     */
    constructor(target: r0.l_2, state: m0.s_2) : this(1, state, target)

    fun descriptor(): cj.g_2 {
        return when (kind) {
            18 -> {
                val serializer = first as ej.b0_2
                // A descriptor already held by the serializer is returned as is; otherwise one is
                // built from serialName with a slot per enum constant, named in declaration order.
                val existing = serializer.d as cj.g_2?
                if (existing != null) {
                    existing
                } else {
                    val serialName = second as String
                    @Suppress("UNCHECKED_CAST")
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = ej.a0_2(serialName, values.size)
                    for (value in values) {
                        enumDescriptor.m(value.name, false)
                    }
                    enumDescriptor
                }
            }

            else -> ya.n_2.l(first as String, cj.n_2.d, arrayOf<cj.g_2>(), of.c_2(second as ej.b0_2, 14))
        }
    }

    fun evaluate(): Boolean {
        return when (kind) {
            // The function in second is called only when the state's value is false; a true value
            // short-circuits the or.
            0 -> (first as i2_2).value as Boolean || (second as Function0<Any?>).invoke() as Boolean
            else -> {
                (second as r0.l_2).a(r0.g_2.e)
                s.d0_2.f(first as m0.s_2)
            }
        }
    }

    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            0 -> evaluate()
            1 -> evaluate()
            2 -> {
                // Given bounds win; otherwise bounds are built from s0.c_2.c and the node size,
                // but only when coordinates exist and l() is true, and null is returned in all
                // other cases.
                var bounds = first as s0.d_2?
                if (bounds == null) {
                    val coordinates = (second as w.g_2).c
                    if (coordinates != null && coordinates.l()) {
                        val size = d1_2.Q(coordinates.n())
                        bounds = t1_2.e(s0.c_2.c, size)
                    }
                }
                bounds
            }

            3, 4, 5, 6, 8 -> {
                perform()
                unit
            }

            9 -> {
                val context = first as Context
                val name = (second as c3.a_2).a
                // A name of settings gives filesDir/datastore/settings.preferences_pb under the
                // application context.
                val fileName = "$name.preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            10 -> {
                // A null first becomes the text null, giving applog-aggregation-null.
                val cacheName = "applog-aggregation-" + (first as String?)
                val context: Context = AppLog.getContext()
                IAggregation.Companion.newInstance(MetricsSQLiteCache(context, cacheName), second as Looper)
            }

            11, 12, 13, 14, 15, 16 -> {
                perform()
                unit
            }

            17 -> {
                val context = first as Context?
                val purchasesListener = (second as BillingHelper).purchasesListener.value
                // This flag is set before the checks below, so it stays set even when one of them
                // throws.
                g4.i_2().b = true
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                if (purchasesListener == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                j5.c_2(context, purchasesListener)
            }

            18 -> descriptor()
            else -> descriptor()
        }
    }

    fun perform() {
        when (kind) {
            3 -> {
                com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(second)
                throw NullPointerException()
            }

            4 -> {
                val changes = first as e0.d_2
                val composer = second as d0.j0_2
                val count = changes.a
                // Elements go to w in index order, from 0 up to the count read once from a.
                for (index in 0 until count) {
                    val element = changes.get(index)
                    (composer as d0.f0_2).w(element)
                }
            }

            5 -> {
                val readObserver = (first as m0.y_2).e
                val block = second as Function0<Any?>
                if (readObserver == null) {
                    block.invoke()
                } else {
                    val current = m0.p_2.a.p() as m0.j_2?
                    // Run the block inside a snapshot that reports reads to the observer.
                    val snapshot: m0.j_2 = if (current != null && current !is m0.d_2) {
                        // A current snapshot that is not an m0.d_2 gets a child via r; otherwise a
                        // new e0_2 wraps the current d_2 snapshot, or null when there is none.
                        current.r(readObserver)
                    } else {
                        m0.e0_2(current as? m0.d_2, readObserver, null, true, false)
                    }
                    try {
                        // The previous value from i() is restored in the inner finally, even when
                        // block throws, and c() on the snapshot runs after that in the outer
                        // finally.
                        val previous = snapshot.i()
                        try {
                            block.invoke()
                        } finally {
                            m0.j_2.o(previous)
                        }
                    } finally {
                        snapshot.c()
                    }
                }
            }

            6 -> (first as ii.e0_2).a = (second as r0.q_2).n()

            8 -> (first as a1_2).i0(second as t0.o_2)

            11 -> (first as androidx.lifecycle.v_2).lifecycle.a(
                `Interval$onlyResumed$1$1$1`(second as com.drake.interval.Interval)
            )

            12 -> {
                (first as BasePopupView).v()
                logShowEvent(
                    second as GoldActivity,
                    mapOf(
                        "loginPageShow" to "showSuccess",
                        "loginPageShowLocation" to "coinPage"
                    ),
                    false
                )
            }

            13 -> {
                val activity = first as GoldActivity
                val detail = second as ProductDetail
                activity.productId = detail.id
                // A null price is stored as an empty string; both fields are set before
                // createOrder is called.
                activity.extraText = detail.price ?: ""
                activity.viewModel().createOrder()
            }

            14 -> {
                val activity = first as WaitFreeComicDetailActivity
                val model: WaitFreeComicDetailViewModel = activity.viewModel()
                val comicId = activity.comicId
                // The same comic and chapter IDs go into the request and into the success, failure
                // and finish callbacks.
                val chapterId = (second as WaitFreeDetailChapter).chapterId.toString()
                model.launchRequest(
                    UnlockChapterRequest(model, comicId, chapterId, null),
                    UnlockChapterSuccess(model, comicId, chapterId, null),
                    onError = UnlockChapterFailure(model, comicId, chapterId, null),
                    onComplete = UnlockChapterFinish(model, null),
                )
                // The click is logged right after launchRequest returns.
                logClickEvent(activity, mapOf("freeUnlockClick" to "coinUnlock"), false)
            }

            15 -> {
                val context = (first as BasePopupView).context
                val comicId = (second as WaitFreeComicDetailActivity).comicId
                logShowEvent(context, mapOf("freeUnlockShow" to comicId), false)
            }

            else -> {
                (first as BasePopupView).v()
                // Reached by kind 16, the only kind invoke sends to perform without a branch of
                // its own; logs the VIP-page variant of kind 12's event.
                logShowEvent(
                    second as VipActivity,
                    mapOf(
                        "loginPageShow" to "showSuccess",
                        "loginPageShowLocation" to "vipPage"
                    ),
                    false
                )
            }
        }
    }
}
