/*
 * Keeps the suspended state of a LineJobRepository call. Each resume stores the outcome in result
 * and re-enters sendLocation with this object, which resumes at the point held in state.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.LineJobRepository",
        f = "LineJobRepository.kt",
        l = {32, 31},
        m = "loadAvailableServices")
public final class LoadAvailableServicesContinuation extends ContinuationImpl {
    // Repository slot for the re-entered method, distinct from owner, which is fixed at
    // construction and used for re-entry.
    public LineJobRepository repository;
    public Object result;
    public int state;

    public LoadAvailableServicesContinuation(LineJobRepository lineJobRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lineJobRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.sendLocation(null, this);
    }

    public final LineJobRepository owner;
}
