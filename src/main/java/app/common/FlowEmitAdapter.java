/*
 * Flow collector that treats every emitted value as a Pair and calls the stored three-argument
 * block with its two halves and the continuation.
 */
package app.common;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitAdapter<T> implements FlowCollector {
    public final Object block;

    public FlowEmitAdapter(Function3<? super T, ? super T, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = block;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        Object result = ((Function3) this.block).invoke(pair.getFirst(), pair.getSecond(), continuation);
        // The suspension marker is passed back so the flow can suspend; any other result is
        // dropped and Unit returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
