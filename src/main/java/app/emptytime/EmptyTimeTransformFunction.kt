package app.emptytime

import kotlinx.coroutines.flow.FlowCollector

/**
 * While empty time is asked for, requests an update at once and again on each EMPTY_TIME push;
 * otherwise requests nothing.
 */
class EmptyTimeTransformFunction(
    private val emptyTimeInteractor: EmptyTimeInteractor,
) : suspend (FlowCollector<Unit>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, active: Boolean) {
        if (!active) return
        collector.emit(Unit)
        emptyTimeInteractor.emptyTimeUpdateRequests.collect { collector.emit(Unit) }
    }
}
