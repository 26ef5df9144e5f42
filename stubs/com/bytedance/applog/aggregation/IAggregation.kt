// Stand-in for ByteDance AppLog's IAggregation (not had here): an aggregation over a metrics cache.
package com.bytedance.applog.aggregation

import android.os.Looper

interface IAggregation {
    companion object {
        fun newInstance(cache: IMetricsCache, looper: Looper): IAggregation = object : IAggregation {}
    }
}
