/*
 * Emits one Unit to the given collector and returns.
 */
package app.ui.rank

import kotlinx.coroutines.flow.FlowCollector

class UiStateCoroutine{
    suspend operator fun invoke(collector: FlowCollector<Unit>){
        collector.emit(Unit)
    }
}
