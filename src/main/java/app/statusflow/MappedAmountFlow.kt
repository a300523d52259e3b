package app.statusflow

import app.text2.FareBreakdown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import java.math.BigDecimal

// Emits the amount of every fare breakdown from the source flow.
class MappedAmountFlow(private val source: SharedFlow<FareBreakdown>) : Flow<BigDecimal> {
    /**
     * Emits the extras field of each breakdown, and collection ends only on cancellation because a
     * SharedFlow never completes.
     */
    override suspend fun collect(collector: FlowCollector<BigDecimal>) =
        source.collect { fareBreakdown -> collector.emit(fareBreakdown.extras) }
}
