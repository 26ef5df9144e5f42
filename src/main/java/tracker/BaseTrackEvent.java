package tracker;

import event.track.TrackEvent;

/**
 * Base of the payload builders in event/track: each fills a TrackEvent's eventData with the JSON
 * that is stored and uploaded, or returns null when it can't be built.
 */
public abstract class BaseTrackEvent {
  public BaseTrackEvent(Object tag) {}

  /**
   * Returns the given TrackEvent filled, or null when the payload can't be built; callers must
   * check.
   */
  public abstract TrackEvent track(TrackEvent trackEvent);

  /**
   * Builds the payload but leaves the first-time flag as it was; only AppEndEvent tells the two
   * apart, every other builder builds the same way as track.
   */
  public TrackEvent trackWithoutReset(TrackEvent trackEvent) {
    return track(trackEvent);
  }
}
