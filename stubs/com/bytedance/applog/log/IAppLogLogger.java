// Stand-in for ByteDance AppLog's logger interface (not had here), with the methods the code calls.
package com.bytedance.applog.log;

public interface IAppLogLogger {
    void debug(int category, String message, Object... args);

    void warn(int category, String message, Object... args);
}
