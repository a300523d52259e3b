/*
 * Collects a flow through OldNewFlowCollector and wraps the caller's action in a FlowEmitAdapter
 * that ignores the adapter's own flag and computes wasChanged as old != new by equals.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

object FlowUtils {
    suspend fun <T> collectFlow(upstream: Flow<T>, action: (old: T?, new: T, wasChanged: Boolean) -> Unit) {
        val adapter = FlowEmitAdapter<T> { old, new, _ -> action(old, new, old != new) }
        // state shared by the collector across emissions
        val previous = Ref.ObjectRef<T>()
        upstream.collect(OldNewFlowCollector(adapter, previous))
    }
}
