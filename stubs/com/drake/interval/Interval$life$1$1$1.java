// Stand-in for the observer Interval.life registers (Interval, not served here): cancels the interval when its lifecycle reaches the event.
package com.drake.interval;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class Interval$life$1$1$1 implements LifecycleEventObserver {
    private final Lifecycle.Event lifeEvent;
    private final Interval interval;

    public Interval$life$1$1$1(Lifecycle.Event lifeEvent, Interval interval) {
        this.lifeEvent = lifeEvent;
        this.interval = interval;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == lifeEvent) {
            interval.cancel();
            source.getLifecycle().removeObserver(this);
        }
    }
}
