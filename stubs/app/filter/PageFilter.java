// Stand-in for AppLog's page filter: shouldTrackPage(tracker).
package app.filter;

import app.tracking.TrackerInstance;

public interface PageFilter {
    boolean shouldTrackPage(TrackerInstance page);
}
