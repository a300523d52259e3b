/*
 * Wraps a collector and forwards only amounts strictly above zero. The check uses compareTo, so
 * 0.00 is dropped as well.
 */
package app.statusflow

import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class PositiveFilter(
    private val downstream: FlowCollector<BigDecimal>
) : FlowCollector<BigDecimal> {

    override suspend fun emit(value: BigDecimal) {
        if (value > BigDecimal.ZERO) {
            downstream.emit(value)
        }
    }
}
