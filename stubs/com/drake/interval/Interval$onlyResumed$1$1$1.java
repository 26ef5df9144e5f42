// Stand-in for the observer Interval.onlyResumed registers (Interval, not served here): runs the interval only while its lifecycle is resumed.
package com.drake.interval;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class Interval$onlyResumed$1$1$1 implements LifecycleEventObserver {
    private final Interval interval;

    public Interval$onlyResumed$1$1$1(Interval interval) {
        this.interval = interval;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            interval.resume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            interval.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            interval.cancel();
            source.getLifecycle().removeObserver(this);
        }
    }
}
