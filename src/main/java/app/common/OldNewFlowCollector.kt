/*
 * Passes each value downstream paired with the previous one, keeping the previous value in a
 * shared ObjectRef. The first pair's old value is whatever the ref held when collection began.
 */
package app.common

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class OldNewFlowCollector<T> : FlowCollector<T> {

    val collector: FlowCollector<Pair<T, T>>
    val valueRef: Ref.ObjectRef<T>

    override suspend fun emit(value: T) {
        // Emitting before storing makes the pair carry the prior value; if the downstream emit
        // throws, the ref is left unchanged.
        collector.emit(valueRef.element to value)
        valueRef.element = value
    }

    constructor(collector: FlowCollector<Pair<T, T>>, valueRef: Ref.ObjectRef<T>) {
        this.collector = collector
        this.valueRef = valueRef
    }
}
