// Stand-in for ByteDance AppLog's MetricsSQLiteCache (not had here): names the cache; metrics are not kept here.
package com.bytedance.applog.aggregation;

import android.content.Context;

public class MetricsSQLiteCache implements IMetricsCache {
    public final Context context;
    public final String name;

    public MetricsSQLiteCache(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
