/*
 * Forwards every value of source into collector and returns when source completes; inside
 * transformLatest it acts as flatMapLatest.
 */
package app.chat.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestCollector<T>(
    private val collector: FlowCollector<T>,
    private val source: Flow<T>
) {
    suspend fun run() {
        collector.emitAll(source)
    }
}
