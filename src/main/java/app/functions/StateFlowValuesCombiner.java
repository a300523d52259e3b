/*
 * Reads every StateFlow in the list at call time and returns the first non-null value as av.t2_2,
 * or null when the list is empty or every value is null.
 */
package app.functions;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowValuesCombiner implements kotlin.jvm.functions.Function0 {
    public final ArrayList flows;

    public StateFlowValuesCombiner(ArrayList flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        Iterable source = flows;
        ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object flow : source) {
            mapped.add(((StateFlow) flow).getValue());
        }
        // For values [null, e1, e2], filterNotNull leaves [e1, e2] and the result is e1.
        return (av.t2_2) kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.filterNotNull(mapped));
    }
}
