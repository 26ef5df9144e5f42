/*
 * Reads one value from an advertising-info object by reflection, so the read can run as a Callable
 * on an executor. Mode 0 yields whether ad tracking is allowed, and any other mode yields the id
 * string. Every lookup failure, including a null info object that makes getClass throw, comes back
 * as null instead of an exception.
 */
package app.tracking.core;

import util.SdkUtils;

import java.util.concurrent.Callable;

public final class AdIdFetcher implements Callable {
    // 0 reads whether ad tracking is allowed, anything else reads the advertising id
    public final int mode;
    public final Object objectInfo;

    public AdIdFetcher(Object info, int mode) {
        this.mode = mode;
        this.objectInfo = info;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (mode) {
            case 0:
                try {
                    Class infoClass = this.objectInfo.getClass();
                    Boolean limitTracking = (Boolean) SdkUtils.invoke(this.objectInfo, infoClass, "isLimitAdTrackingEnabled", null, new Object[0]);
                    // The reflected flag means tracking is limited, so it is inverted: true
                    // becomes false. A null flag stays null, so callers can tell an unknown state
                    // from a disallowed one.
                    return limitTracking != null ? !limitTracking.booleanValue() : null;
                } catch (Throwable th) {
                    return null;
                }
            default:
                try {
                    Class infoClass = this.objectInfo.getClass();
                    return (String) SdkUtils.invoke(this.objectInfo, infoClass, "getId", null, new Object[0]);
                } catch (Throwable th) {
                    return null;
                }
        }
    }
}
