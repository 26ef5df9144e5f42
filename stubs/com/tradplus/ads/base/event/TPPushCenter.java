// Stand-in for TradPlus's TPPushCenter (not had here): event reports go to the log, as there is no ad server.
package com.tradplus.ads.base.event;

import android.util.Log;

public final class TPPushCenter {
    private static final TPPushCenter INSTANCE = new TPPushCenter();

    private TPPushCenter() {}

    public static TPPushCenter getInstance() {
        return INSTANCE;
    }

    public void saveCrossEvent(Object event) {
        Log.i("TPPushCenter", "cross event " + event);
    }
}
