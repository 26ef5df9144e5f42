// Stand-in for com.drake.interval.IntervalStatus (Interval, not served here): whether an Interval is ticking, paused or idle.
package com.drake.interval

enum class IntervalStatus {
    STATE_ACTIVE,
    STATE_IDLE,
    STATE_PAUSE,
}
