/*
 * Forwards every ScreenState collected from a flow into the repository's screenFlow, so collecting
 * an upstream flow with it republishes each state there.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class UpdateStateCollector<T> implements FlowCollector {
    
    public UpdateStateCollector(UpdateRepository repository) {
        super();
        this.repository = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object emit(java.lang.Object value, Continuation $completion) {
        ScreenState state = (ScreenState) value;
        java.lang.Object it = this.repository.screenFlow.emit(state, $completion);
        // When screenFlow.emit suspends, the marker is returned so this emit suspends too;
        // otherwise it completes with Unit.
        if (it == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return it;
        }
        return Unit.INSTANCE;
    }
    public final UpdateRepository repository;
}
