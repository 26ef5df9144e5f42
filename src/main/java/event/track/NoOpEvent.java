/*
 * Passes every TrackEvent through unchanged, building no payload.
 */
package event.track;

import tracker.BaseTrackEvent;

/**
 * 空事件，原样返回
 */
public final class NoOpEvent extends BaseTrackEvent {
  public NoOpEvent() {
    super(null);
  }

  @Override
  public TrackEvent track(TrackEvent trackEvent) {
    return trackEvent;
  }
}
