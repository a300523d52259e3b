/*
 * Merges every state's matchesFlow into one flattened list flow, keeping list order, so [x] and
 * [y, z] give [x, y, z]. An empty input uses an empty combined flow. The current value is
 * recomputed from each flow's value.
 */
package app.functions

import app.stateflow.DerivedStateFlow
import app.util2.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FieldElementsCombiner : (List<PaymentFormState>) -> Flow<List<Any?>> {
    override fun invoke(fieldElements: List<PaymentFormState>): Flow<List<Any?>> {
        val fieldFlows = fieldElements.map { it.matchesFlow }
        val flowWithDefault = if (fieldFlows.isEmpty()) {
            FlowHelpers.combineEmpty(emptyList<List<Any?>>().flatten())
        } else {
            combine(*fieldFlows.toTypedArray()) { values -> values.toList().flatten() }
        }
        return DerivedStateFlow(flowWithDefault) { fieldFlows.map { it.value }.flatten() }
    }
}
