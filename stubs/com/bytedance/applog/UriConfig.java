// Stand-in for ByteDance AppLog's UriConfig (not had here): the report URLs. There is no AppLog server here,
// so no ID-bind URL is set and the code sends no bind request.
package com.bytedance.applog;

public class UriConfig {
    public String getIDBindUri() {
        return null;
    }
}
