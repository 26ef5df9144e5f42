// Stand-in for ByteDance AppLog's EventType flags (not had here); a(types, flag) = is the flag set, under the
// minified name the code uses.
package com.bytedance.applog.event;

public final class EventType {
    private EventType() {}

    public static boolean a(int types, int flag) {
        return (types & flag) != 0;
    }
}
