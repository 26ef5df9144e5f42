// Stand-in for ByteDance AppLog's LoggerImpl (not had here): the global logger, writing to the Android log.
package com.bytedance.applog.log;

import android.util.Log;
import java.util.Arrays;

public final class LoggerImpl implements IAppLogLogger {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    private LoggerImpl() {}

    public static LoggerImpl global() {
        return GLOBAL;
    }

    private static String format(String message, Object[] args) {
        return args == null || args.length == 0 ? message : message + " " + Arrays.deepToString(args);
    }

    @Override
    public void debug(int category, String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    @Override
    public void warn(int category, String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void error(int category, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void error(int category, String message, Throwable throwable, Object[] args) {
        Log.e(TAG, format(message, args), throwable);
    }

    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
