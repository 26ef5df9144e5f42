package rj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow with the collector (an object or a lambda taking each value) until the flow
 * ends or the calling coroutine is cancelled.
 */
suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)
