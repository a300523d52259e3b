/*
 * Sends each fare's extras amount, minus consecutive repeats, to MeteredAmountCollector.
 */
package app.statusflow

import app.lazy2.LazyHolder
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun updateMeteredExtra() {
    MappedAmountFlow(LazyHolder.getInstance().fareFlow)
        .distinctUntilChanged()
        .collect(MeteredAmountCollector)
}
