// Stand-in for ByteDance AppLog's IAggregationFlushCallback (not had here).
package com.bytedance.applog.aggregation;

import java.util.List;

public interface IAggregationFlushCallback {
    void onFinish(List<?> statusList);
}
