/*
 * Resolves a class by name through Class.forName. Any Exception, such as one for an unknown name,
 * is logged and gives null, so callers must null-check the result.
 */
package app.tracking.core;

import android.util.LruCache;

import java.util.HashSet;

import sdk.TrackerHolder;

public abstract class ClassLoaderUtil {

    static {
        new LruCache<>(64);
        new HashSet<>();
    }

    public static Class<?> loadClass(String className) {
        Class<?> result = null;
        try {
            result = Class.forName(className);
        } catch (Exception e) {
            TrackerHolder.tracker.logger().error(e);
        }
        return result;
    }
}
