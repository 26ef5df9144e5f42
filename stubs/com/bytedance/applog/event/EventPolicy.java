// Stand-in for ByteDance AppLog's EventPolicy (not had here).
package com.bytedance.applog.event;

public enum EventPolicy {
    ACCEPT,
    DENY
}
