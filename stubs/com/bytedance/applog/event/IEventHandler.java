// Stand-in for ByteDance AppLog's IEventHandler (not had here).
package com.bytedance.applog.event;

import org.json.JSONObject;

public interface IEventHandler {
    int acceptType();

    EventPolicy onReceive(int eventType, String eventName, JSONObject properties);
}
