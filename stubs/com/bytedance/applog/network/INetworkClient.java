// Stand-in for ByteDance AppLog's INetworkClient (not had here).
package com.bytedance.applog.network;

import java.util.Map;
import org.json.JSONObject;

public interface INetworkClient {
    byte[] execute(byte method, String url, JSONObject body, Map<?, ?> headers, byte responseType,
            boolean gzip, int timeout) throws RangersHttpException;
}
