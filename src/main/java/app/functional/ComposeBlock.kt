/*
 * Runs one of several single-argument bodies, chosen by kind, and reads first, second and third
 * differently for each kind. invoke casts the argument and routes it to one of three paths. Kinds
 * 0, 1 and 4 go to createEffect and return a DisposableResult. Kinds 2 and 3 go to placeLayout.
 * Kinds 6, 7, 9 and any unlisted kind go to onFailure. Kind 8 is handled inline as a view click.
 * Each of the three helper methods switches on kind again, so kinds 4 and 3 reach the else
 * branches of createEffect and placeLayout, and kind 5 reaches the else branch of onFailure.
 */
package app.functional

import android.view.View
import android.view.ViewTreeObserver

import arrangement.Axis
import arrangement.LineMeasureHelper
import arrangement.LineMeasureResult
import arrangement.LineParentData
import arrangement.OffsetNode
import arrangement.RemovalResult

import clicks.ClickConfig
import clicks.ClickTarget

import core.UnitValue
import core.ValuePair

import coroutines.ContextElements

import errors.DeliveryErrors

import functions.OneArgFunction
import functions.TwoArgFunction

import interaction.InteractionStream

import lambdas.ArityLambda

import layout.MeasurableItem
import layout.MeasureArea
import layout.PlaceableItem
import layout.PlacementArea

import messaging.ChannelHolder

import observers.StateObserver

import runtime.DisposableResult
import runtime.DisposableScope
import runtime.MutableCell

import sizing.PreDrawWaiter
import sizing.ViewSizer

import snapshot.MutableValue

import ui.ChannelCore
import ui.ChannelSymbols
import ui.FailedResult
import ui.MessageChannel

import unit.Direction
import unit.PixelDensity

// One class for several single-argument lambdas; kind selects which body runs.
class ComposeBlock private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : ArityLambda(1), OneArgFunction {
    /**
     * Stores state in first, the lifecycle in second and the owner in third under kind 4. That
     * kind ends in createEffect's else branch, which registers a StateObserver.
     */
    constructor(
        lifecycle: androidx.lifecycle.e0_2,
        lifecycleOwner: androidx.lifecycle.v_2,
        state: MutableValue
    ) : this(4, state, lifecycle, lifecycleOwner)

    /**
     * Takes kind as the last argument, unlike the primary constructor, and keeps the slot order
     * first, second, third unchanged.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Kind 1 form: second is left null and third holds the pinned state that createEffect may
     * clear.
     */
    constructor(focusedState: MutableValue, pinnedState: MutableValue) : this(1, focusedState, null, pinnedState)

    /**
     * Each cast uses as, so an argument whose type doesn't match the kind throws
     * ClassCastException. Every kind outside 0, 1 and 4 returns UnitValue.INSTANCE.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 1, 4 -> createEffect(value as DisposableScope)
        2, 3 -> {
            placeLayout(value as PlacementArea)
            UnitValue.INSTANCE
        }
        6, 7, 9 -> {
            onFailure(value as Throwable)
            UnitValue.INSTANCE
        }
        8 -> {
            val view = value as View
            // A per-entry click handler wins over the shared one.
            var onClick = ((first as Map.Entry<*, *>).value as ValuePair).first as TwoArgFunction?
            if (onClick == null) {
                onClick = (second as ClickConfig).onClick
            }
            if (onClick != null) {
                onClick.invoke(third as ClickTarget?, view.id)
            }
            UnitValue.INSTANCE
        }
        else -> {
            onFailure(value as Throwable)
            UnitValue.INSTANCE
        }
    }

    /**
     * Kind 0 ignores scope and wraps the three slots in a PressCleanupResult. Kind 1 checks the
     * focus flag before returning ClearStateResult over the pinned state.
     */
    fun createEffect(scope: DisposableScope): DisposableResult = when (kind) {
        0 -> PressCleanupResult(first as MutableValue?, second as Map<*, *>?, third as InteractionStream?)
        1 -> {
            if (FocusModifierFactory.readFlag(first as MutableValue)) {
                val pinnedHandle = third as MutableValue?
                com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(second)
                (pinnedHandle as MutableCell).update(null)
            }
            ClearStateResult(third as MutableValue?, 0)
        }
        else -> {
            // Kind 4 and any other kind pair a new StateObserver over the state with the lifecycle
            // and owner. The returned RemovalResult carries that same lifecycle and observer.
            val observer = StateObserver(first as MutableValue?)
            val lifecycle = second as androidx.lifecycle.b0_2
            lifecycle.d(third as androidx.lifecycle.v_2?, observer)
            RemovalResult(2, lifecycle, observer)
        }
    }

    fun placeLayout(placementScope: PlacementArea) {
        when (kind) {
            2 -> {
                val offset = first as OffsetNode
                val rtlAware = offset.rtlAware
                val placeable = second as PlaceableItem?
                val density: PixelDensity = third as MeasureArea
                val y = offset.y
                val x = offset.x
                // rtlAware picks placeRelative over place. Both calls receive the same pixel
                // coordinates.
                if (rtlAware) {
                    PlacementArea.placeRelative(placementScope, placeable, density.toPixels(x), density.toPixels(y))
                } else {
                    PlacementArea.place(placementScope, placeable, density.toPixels(x), density.toPixels(y))
                }
            }
            else -> {
                val helper = first as LineMeasureHelper
                val measureResult = second as LineMeasureResult
                val layoutDirection = (third as MeasureArea).layoutDirection
                // Places one line's children, from startIndex up to but not including endIndex, of
                // the helper's placeable and measurable lists.
                for (index in measureResult.startIndex until measureResult.endIndex) {
                    val placeable = helper.placeables[index]!!
                    val parentData = (helper.measurables[index] as MeasurableItem).parentData()
                    val lineData = parentData as? LineParentData
                    // A child whose parent data isn't LineParentData, or has no cross alignment,
                    // falls back to the helper's shared crossAlignment.
                    val alignment = lineData?.crossAlignment ?: helper.crossAlignment
                    val crossSize = helper.crossSizeOf(placeable)
                    val remaining = measureResult.crossAxisSize - crossSize
                    val horizontal = Axis.Horizontal
                    val orientation = helper.orientation
                    // Horizontal orientation passes Ltr to the alignment. Any other orientation
                    // passes the measured layoutDirection.
                    var x = alignment.align(
                        remaining,
                        if (orientation == horizontal) Direction.Ltr else layoutDirection,
                        placeable
                    ) + 0
                    val start = measureResult.startIndex
                    val positions = measureResult.positions
                    val y: Int
                    // Rows place along x, columns along y; the cross-axis offset takes the other axis.
                    if (orientation == horizontal) {
                        // positions is indexed from the line's start. Index 5 with startIndex 3
                        // reads positions[2].
                        val mainPosition = positions[index - start]
                        y = x
                        x = mainPosition
                    } else {
                        y = positions[index - start]
                    }
                    PlacementArea.place(placementScope, placeable, x, y)
                }
            }
        }
    }

    fun onFailure(t: Throwable) {
        when (kind) {
            6 -> {
                (first as OneArgFunction).invoke(t)
                val holder = second as ChannelHolder
                (holder.channel as MessageChannel).close(t)
                var delivered: UnitValue?
                // Hand every element still buffered to the undelivered-element callback.
                do {
                    var element: Any? = (holder.channel as MessageChannel).poll()
                    // A FailedResult is treated like an empty poll and ends the drain.
                    if (element is FailedResult) {
                        element = null
                    }
                    if (element == null) {
                        delivered = null
                    } else {
                        (third as TwoArgFunction).invoke(element, t)
                        delivered = UnitValue.INSTANCE
                    }
                } while (delivered != null)
            }
            7 -> {
                val sizer = first as ViewSizer
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawWaiter?
                (if (!observer.isAlive) sizer.view.viewTreeObserver else observer).removeOnPreDrawListener(listener)
            }
            9 -> {
                // When first is the SENTINEL, this kind does nothing.
                if (first !== ChannelSymbols.SENTINEL) {
                    val onUndelivered = (second as ChannelCore).onUndelivered
                    com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.n(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val callback = first as OneArgFunction?
                val context = third as ContextElements?
                val error = DeliveryErrors.callCatching(callback, second, null)
                if (error != null) {
                    com.facebook.appevents.q_2.A(context, error)
                }
            }
        }
    }
}
