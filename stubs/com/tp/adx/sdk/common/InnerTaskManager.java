// Stand-in for TradPlus's InnerTaskManager (not had here): runs tasks on the main thread.
package com.tp.adx.sdk.common;

import android.os.Handler;
import android.os.Looper;

public final class InnerTaskManager {
    private static final InnerTaskManager INSTANCE = new InnerTaskManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    private InnerTaskManager() {}

    public static InnerTaskManager getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable runnable) {
        main.post(runnable);
    }
}
