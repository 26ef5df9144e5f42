/*
 * Bundles several unrelated zero-argument actions into one callable, picking the action by the
 * integer type given at construction together with up to three captured values, self, param1 and
 * param2. invoke sends types 0 through 6 to runAction and returns Unit, and sends any other type
 * to certificates and returns its list. Each branch casts the captured values to the types it
 * expects, so a type that does not match its values throws ClassCastException when invoked, not
 * when constructed. The branches cover composition group handling, two child placement passes for
 * layout nodes, listener removal, lifecycle registration, state layout switching and cache
 * clearing.
 */
package app.support

import android.os.Environment
import android.util.Log
import android.view.View
import com.drake.interval.`Interval$life$1$1$1`
import com.drake.statelayout.StateLayout
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import actions.ChildOwnerActions
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import analytics.Analytics
import attach.AttachStateListener
import files.CacheFiles
import lambdas.LayoutAction
import layout.LayoutUsage
import layout.Node
import layout.NodeDelegate
import layout.NodeLayout
import layout.PrimaryPassDelegate
import layout.SecondaryPassDelegate
import listeners.ContainerListener
import markers.Markers
import net.CertificateChecker
import net.Endpoint
import net.SessionInfo
import com.drake.statelayout.StatusInfo
import com.drake.statelayout.ThrottleClickListener
import com.drake.statelayout.Status
import com.drake.interval.Interval
import viewext.ContainerViews

class MultiTaskLambda(@JvmField val self: Any?, @JvmField val param1: Any?, @JvmField val param2: Any?, @JvmField val type: Int) :
    Lambda<Any>(0), () -> Any {

    fun certificates(): List<*> {
        when (type) {
            // Type 7 falls back to the unchanged chain when chainCleaner is null or returns null,
            // then casts every element to X509Certificate, so a non-X509 entry throws
            // ClassCastException.
            7 -> {
                val cleaner = (self as CertificateChecker).chainCleaner
                val cleaned = cleaner?.clean(param1 as List<Certificate>, param2 as String)
                return (cleaned ?: param1 as List<Certificate>).map { it as X509Certificate }
            }

            else -> {
                // Every other type requires a cleaner (the !! throws NullPointerException without
                // one) and cleans the session's peer certificates against the host of the endpoint
                // URL.
                val cleaner = (self as CertificateChecker).chainCleaner!!
                return cleaner.clean((param1 as SessionInfo).getPeerCertificates(), (param2 as Endpoint).url.host)
            }
        }
    }

    override fun invoke(): Any {
        return when (type) {
            // Type 6 has no branch of its own in runAction and is handled by its else branch.
            0, 1, 2, 3, 4, 5, 6 -> {
                runAction()
                Unit
            }

            else -> certificates()
        }
    }

    fun runAction() {
        when (type) {
            0 -> {
                // content is a var because the null case may replace it with the lambda held in
                // param2.
                var content = self as ((Composer, Int) -> Unit)?
                val composer = param1 as ComposerImpl
                // Non-null content opens keyed group 200 at once and runs without checking for
                // recomposition.
                if (content != null) {
                    composer.startKeyedGroup(200, GroupKeys.INVOCATION)
                } else {
                    // With null content, the current group is not rerun with new content when no
                    // recomposition was requested, or when param2 is null or Markers.EMPTY.
                    if (!composer.recomposeRequested || param2 == null || param2 == Markers.EMPTY) {
                        // With no pending invalidations, the whole group is skipped and nodeIndex
                        // is advanced by the value skipGroup returns, so it stays in step with the
                        // reader.
                        if (composer.invalidations.isEmpty()) {
                            val index = composer.nodeIndex
                            composer.nodeIndex = composer.reader.skipGroup() + index
                            return
                        }
                        // Replays the current group from the reader instead of invoking new content
                        val reader = composer.reader
                        val group = reader.currentGroup
                        val end = reader.currentEnd
                        // The groups array holds five slots per group, so group 3 has its key at
                        // groups[15]; a reader at or past currentEnd yields key 0 and no object
                        // key.
                        val key = if (group < end) reader.groups[group * 5] else 0
                        val groups = reader.groups
                        val objectKey = if (group < end) reader.objectKeyAt(group, groups) else null
                        val aux = reader.groupAux()
                        // enterGroup and exitGroup get the same key, object key and aux, so the
                        // replayed group is opened and closed as a matching pair.
                        composer.enterGroup(key, objectKey, aux)
                        composer.startReaderGroup(null, com.facebook.appevents.l_2.g(reader.currentGroup, groups))
                        composer.recomposeToGroupEnd()
                        // The reader's group is ended only after recomposeToGroupEnd has walked
                        // the rest of it.
                        reader.endGroup()
                        composer.exitGroup(key, objectKey, aux)
                        return
                    }
                    composer.startKeyedGroup(200, GroupKeys.INVOCATION)
                    content = param2 as (Composer, Int) -> Unit
                }
                // Runs with either the caller's content or, when that is null, the replacement
                // from param2. Both paths opened a keyed group above, which endGroup closes.
                content(composer, 1)
                composer.endGroup(false)
            }

            1 -> {
                // Type 1 runs a secondary placement pass in three phases: reset the children's
                // placed flags, place the children, then detach any child that was not placed
                // again.
                val pass = self as SecondaryPassDelegate
                val bottomSnapshot = pass.layoutDelegate.node.getChildren()
                val bottomSize = bottomSnapshot.size
                if (bottomSize > 0) {
                    val children = bottomSnapshot.content
                    var i = 0
                    do {
                        val child = children[i] as Node
                        val childPass = (child.layoutDelegate.secondaryPass)!!
                        // Keeping the old flag in placedBefore and clearing placed lets the last
                        // loop find the children this pass did not place.
                        childPass.placedBefore = childPass.placed
                        childPass.placed = false
                        i++
                    } while (i < bottomSize)
                }
                val disposition = (param1 as NodeDelegate).node.getChildren()
                val dispositionSize = disposition.size
                if (dispositionSize > 0) {
                    val old = disposition.content
                    var i2 = 0
                    do {
                        val child = old[i2] as Node
                        // Children of param1's node that are marked InLayoutBlock are reset to
                        // NotUsed before placement.
                        if (child.secondaryUsage == LayoutUsage.InLayoutBlock) {
                            child.secondaryUsage = LayoutUsage.NotUsed
                        }
                        i2++
                    } while (i2 < dispositionSize)
                }
                // The before and after child owner actions bracket placeChildren, so owners see
                // the state on both sides of placement.
                pass.forEachChildOwner(ChildOwnerActions.SECONDARY_BEFORE)
                (param2 as NodeLayout).getResult().placeChildren()
                pass.forEachChildOwner(ChildOwnerActions.SECONDARY_AFTER)
                val topSnapshot = pass.layoutDelegate.node.getChildren()
                val topSize = topSnapshot.size
                if (topSize > 0) {
                    val children = topSnapshot.content
                    var i3 = 0
                    do {
                        val child = children[i3] as Node
                        val childPass = (child.layoutDelegate.secondaryPass)!!
                        // A child whose placed flag is still false after placeChildren is
                        // detached.
                        if (!childPass.placed) {
                            childPass.markDetached()
                        }
                        i3++
                    } while (i3 < topSize)
                }
            }

            2 -> {
                val node = (self as NodeDelegate).node
                // Type 2 is the primary pass: nextPlaceOrder restarts at 0, and Int.MAX_VALUE
                // marks every child as not yet placed.
                node.nextPlaceOrder = 0
                val bottomSnapshot = node.getChildren()
                val bottomSize = bottomSnapshot.size
                if (bottomSize > 0) {
                    val children = bottomSnapshot.content
                    var i = 0
                    do {
                        val bottom = children[i] as Node
                        bottom.previousPlaceOrder = bottom.placeOrder
                        bottom.placeOrder = Int.MAX_VALUE
                        if (bottom.primaryUsage == LayoutUsage.InLayoutBlock) {
                            bottom.primaryUsage = LayoutUsage.NotUsed
                        }
                        i++
                    } while (i < bottomSize)
                }
                val primaryPass = param1 as PrimaryPassDelegate
                primaryPass.forEachChildOwner(ChildOwnerActions.PRIMARY_BEFORE)
                (param2 as Node).getInnerLayout().getResult().placeChildren()
                val parent = self.node
                val snapshot = parent.getChildren()
                val snapshotSize = snapshot.size
                if (snapshotSize > 0) {
                    val children = snapshot.content
                    var i = 0
                    do {
                        val bottom = children[i] as Node
                        // A child whose order moved, for example from 2 to 0, marks the parent's
                        // order changed and invalidates it, which can happen once for each moved
                        // child.
                        if (bottom.previousPlaceOrder != bottom.placeOrder) {
                            parent.markOrderChanged()
                            parent.invalidateOrder()
                            // A child still at Int.MAX_VALUE was not placed in this pass, so
                            // besides the order change it is marked not placed.
                            if (bottom.placeOrder == Int.MAX_VALUE) {
                                bottom.markNotPlaced()
                            }
                        }
                        i++
                    } while (i < snapshotSize)
                }
                primaryPass.forEachChildOwner(ChildOwnerActions.PRIMARY_AFTER)

            }

            3 -> {
                // Type 3 removes the attach-state listener in param1 from the view, then removes
                // the container listener in param2 from the view's listener holder.
                val view: View = self as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener((param1 as AttachStateListener))
                val listener = param2 as ContainerListener
                ContainerViews.getListenerHolder(view).listeners.remove(listener)
            }

            // Type 4 passes an Interval$life$1$1$1 built from the lifecycle event in param1 and
            // the Interval in param2 to a on the lifecycle of self.
            4 -> {
                (self as androidx.lifecycle.v_2).lifecycle.a(`Interval$life$1$1$1`((param1 as androidx.lifecycle.Lifecycle.Event), (param2 as Interval)))
            }

            5 -> {
                // Type 5 logs and swallows any exception under the layout's class name; in that
                // case c is not set to the new status.
                try {
                    val layout = self as StateLayout
                    val status = param1 as Status
                    val tag = param2
                    val inflate = StateLayout.f(layout, status, tag)
                    // Map keys are unique, so onRemove fires at most once, and only for the
                    // current status when it differs from the target status.
                    val others = layout.a.filter { it.key != status }
                    for (entry in others) {
                        val value = entry.value as StatusInfo
                        if (entry.key == layout.status) {
                            layout.stateChangedHandler.onRemove(layout, value.view, entry.key as Status, value.tag)
                        }
                    }
                    // onAdd runs after the old view's removal is reported, with the inflated view
                    // and the caller's tag.
                    layout.stateChangedHandler.onAdd(layout, inflate, status, tag)
                    // Only EMPTY and ERROR attach throttled click listeners, using clickThrottle
                    // in milliseconds; ids that match no view in the inflated layout are skipped.
                    if (status == Status.EMPTY || status == Status.ERROR) StateLayout.e(layout)
                        ?.forEach { resId ->
                            val view = inflate.findViewById<View>(resId) ?: return@forEach
                            view.setOnClickListener(
                                ThrottleClickListener(
                                    layout.clickThrottle,
                                    TimeUnit.MILLISECONDS,
                                    LayoutAction(layout, 24)
                                )
                            )
                        }
                    val callback: ((View, Any?) -> Unit)?
                    val ordinal = status.ordinal
                    // Ordinals 0 to 3 each pick one callback, and a null callback is skipped; any
                    // other ordinal runs no callback.
                    when (ordinal) {
                        0 -> {
                            callback = StateLayout.d(layout)
                            callback?.invoke(inflate, tag)
                        }

                        1 -> {
                            callback = StateLayout.b(layout)
                            callback?.invoke(inflate, tag)
                        }

                        2 -> {
                            callback = StateLayout.c(layout)
                            callback?.invoke(inflate, tag)
                        }

                        3 -> {
                            callback = StateLayout.a(layout)
                            callback?.invoke(inflate, tag)
                        }
                    }
                    layout.c = status
                } catch (e: Exception) {
                    Log.e((self as StateLayout).javaClass.simpleName, "", e)
                }
            }

            else -> {
                // Type 6 clears the internal cache, then refreshes the setting row's size text and
                // tracks the confirm click.
                val activity = self as SettingActivity
                CacheFiles.delete(activity.cacheDir)
                // The external cache is deleted only when external storage is MEDIA_MOUNTED;
                // otherwise the internal cache alone is cleared.
                if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) CacheFiles.delete(activity.externalCacheDir)
                (param1 as BindingViewHolder).getModel<SettingButton>().subTitle = CacheFiles.getCacheSizeText(activity)
                (param2 as BindingAdapter).notifyItemChanged(param1.absoluteAdapterPosition)
                // The adapter is notified at the holder's absolute position, so only that row is
                // redrawn with the new subtitle.
                Analytics.track(activity, mapOf("confirm" to "click"))
            }
        }
    }
}
