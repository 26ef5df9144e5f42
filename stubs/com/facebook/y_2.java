// Stand-in for the Facebook SDK's FacebookSdk object, under the minified name the code uses (com.facebook.y_2):
// a = the instance, c() = the SDK's background executor.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class y_2 {
    public static final y_2 a = new y_2();

    private static Executor executor;

    private y_2() {}

    public static synchronized Executor c() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "FacebookSdk");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
