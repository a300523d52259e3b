/*
 * Merges every state's optionsFlow into one flow of a flattened list in list order, so [a] and [b,
 * c] give [a, b, c]. With no states it falls back to an empty combined flow. The derived current
 * value is rebuilt by reading each flow's value directly.
 */
package app.functions

import app.stateflow.DerivedStateFlow
import app.util2.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ElementsFlowMapper : (List<PaymentFormState>) -> Flow<List<Any?>> {
    override fun invoke(it: List<PaymentFormState>): Flow<List<Any?>> {
        val optionFlows = it.map { state -> state.optionsFlow }
        val flowWithDefault = if (optionFlows.isEmpty()) {
            FlowHelpers.combineEmpty(emptyList<List<Any?>>().flatten())
        } else {
            combine(*optionFlows.toTypedArray()) { values -> values.toList().flatten() }
        }
        return DerivedStateFlow(flowWithDefault) { optionFlows.map { flow -> flow.value }.flatten() }
    }
}
