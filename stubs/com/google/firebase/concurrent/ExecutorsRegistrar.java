// Stand-in for Firebase's ExecutorsRegistrar (not had here), with the executor holders under the minified
// names the code uses: a = background, b = lightweight, c = blocking.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Lazy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ExecutorsRegistrar implements ComponentRegistrar {
    public static final Lazy<ScheduledExecutorService> a =
            new Lazy<>(() -> Executors.newScheduledThreadPool(4, threads("Firebase Background")));
    public static final Lazy<ScheduledExecutorService> b =
            new Lazy<>(() -> Executors.newScheduledThreadPool(2, threads("Firebase Lite")));
    /**
     * Firebase's blocking pool is unbounded; here it is four threads.
     */
    public static final Lazy<ScheduledExecutorService> c =
            new Lazy<>(() -> Executors.newScheduledThreadPool(4, threads("Firebase Blocking")));

    private static ThreadFactory threads(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    @Override
    public List<?> getComponents() {
        // Firebase's registrar returns components for these executors; this stub returns none.
        return Collections.emptyList();
    }
}
