// Stand-in for ByteDance AppLog's metrics cache interface (not had here).
package com.bytedance.applog.aggregation;

public interface IMetricsCache {}
