// Stand-in for ByteDance AppLog's IDBindResult (not had here).
package com.bytedance.applog.oneid;

public class IDBindResult {
    public final String ssid;
    public final String failedIdList;

    public IDBindResult(String ssid, String failedIdList) {
        this.ssid = ssid;
        this.failedIdList = failedIdList;
    }

    @Override
    public String toString() {
        return "IDBindResult{ssid=" + ssid + ", failedIdList=" + failedIdList + "}";
    }
}
