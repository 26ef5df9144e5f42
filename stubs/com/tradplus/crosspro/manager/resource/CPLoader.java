// Stand-in for TradPlus's cross-promotion CPLoader (not had here): whether a result was reported, the
// pending load requests, and the failure report (there is no ad to load here, so only that).
package com.tradplus.crosspro.manager.resource;

import android.util.Log;
import com.tradplus.crosspro.network.base.CPError;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CPLoader {
    public final AtomicBoolean mHasCallback = new AtomicBoolean();
    public final List<LoadEndRequest> loadEndRequestList = new ArrayList<>();

    public void notifyFailed(CPError error) {
        if (mHasCallback.compareAndSet(false, true)) Log.i("CPLoader", "load failed: " + error);
    }

    /** One load request's report. */
    public static class LoadEndRequest {
        public String error_code;
        public String load_time;
        public long createTime = System.currentTimeMillis();
    }
}
