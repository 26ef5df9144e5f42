// Stand-in for ByteDance AppLog's IDBindCallback (not had here).
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onSuccess(IDBindResult result);

    void onFail(int code, String message);
}
