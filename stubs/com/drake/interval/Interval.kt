// Stand-in for com.drake.interval.Interval (Interval, not served here): a counter that ticks on the main looper, up or down to an end.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Counts from start towards end, one step per period: down when start is above end, else up; an
 * end of -1 never ends. Every tick, the first one after initialDelay, hands the count to the
 * subscribers; reaching end hands it to the finish blocks too.
 */
class Interval @JvmOverloads constructor(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0,
) {
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    var count: Long = start
        private set

    var state: IntervalStatus = IntervalStatus.STATE_IDLE
        private set

    private val subscribeList = ArrayList<Interval.(Long) -> Unit>()
    private val finishList = ArrayList<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { onTick() }
    private var nextTickAt = 0L
    private var delayLeft = 0L

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribeList.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    /** Starts counting from start; does nothing while already running. */
    fun start(): Interval {
        if (state == IntervalStatus.STATE_ACTIVE) return this
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_ACTIVE
        count = start
        schedule(unit.toMillis(initialDelay))
        return this
    }

    /** Stops and runs the finish blocks with the current count. */
    fun stop() {
        if (state == IntervalStatus.STATE_IDLE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
        for (block in ArrayList(finishList)) block(this, count)
    }

    /** Stops without running the finish blocks. */
    fun cancel() {
        if (state == IntervalStatus.STATE_IDLE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
    }

    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        handler.removeCallbacks(tick)
        delayLeft = (nextTickAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        state = IntervalStatus.STATE_PAUSE
    }

    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) return
        state = IntervalStatus.STATE_ACTIVE
        schedule(delayLeft)
    }

    /** Goes back to start; a running interval waits initialDelay again before its next tick. */
    fun reset() {
        count = start
        if (state == IntervalStatus.STATE_ACTIVE) {
            handler.removeCallbacks(tick)
            schedule(unit.toMillis(initialDelay))
        } else if (state == IntervalStatus.STATE_PAUSE) {
            delayLeft = unit.toMillis(initialDelay)
        }
    }

    /** Cancels the interval when the owner reaches lifeEvent. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        runMain { owner.lifecycle.addObserver(`Interval$life$1$1$1`(lifeEvent, this)) }
        return this
    }

    /** Pauses while the owner is paused, resumes with it, and cancels when it is destroyed. */
    fun onlyResumed(owner: LifecycleOwner): Interval {
        runMain { owner.lifecycle.addObserver(`Interval$onlyResumed$1$1$1`(this)) }
        return this
    }

    private fun runMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    private fun schedule(delayMillis: Long) {
        nextTickAt = SystemClock.uptimeMillis() + delayMillis
        handler.postAtTime(tick, nextTickAt)
    }

    private fun onTick() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        for (block in ArrayList(subscribeList)) block(this, count)
        if (state != IntervalStatus.STATE_ACTIVE) return
        if (end != -1L && count == end) {
            state = IntervalStatus.STATE_IDLE
            for (block in ArrayList(finishList)) block(this, count)
            return
        }
        if (end != -1L && start > end) count-- else count++
        schedule(unit.toMillis(period))
    }
}
