// Stand-in for com.drake.statelayout.ThrottleClickListener (StateLayout, not served here): a click listener that ignores repeat clicks within an interval.
package com.drake.statelayout

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private val block: View.() -> Unit,
) : View.OnClickListener {
    private var lastTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastTime == 0L || now - lastTime > unit.toMillis(interval)) {
            lastTime = now
            v.block()
        }
    }
}
