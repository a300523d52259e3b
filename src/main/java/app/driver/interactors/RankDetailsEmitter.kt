/*
 * Wraps a nullable-Unit collector so callers can push a null into it.
 */
package app.driver.interactors

import kotlinx.coroutines.flow.FlowCollector

class RankDetailsEmitter(val collector: FlowCollector<Unit?>) {
    suspend fun emitNull() = collector.emit(null)
}
