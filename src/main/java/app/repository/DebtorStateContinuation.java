package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for StateRepository.getDebtorState, which takes no argument besides this frame.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {95, 94}, m = "getDebtorState")
public final class DebtorStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public StateRepository previous;
    public StateRepository owner;

    public final StateRepository stateRepository;

    public DebtorStateContinuation(StateRepository stateRepository, Continuation continuation) {
        super(continuation);
        this.stateRepository = stateRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so getDebtorState continues from the saved state.
        this.state |= Integer.MIN_VALUE;
        return stateRepository.getDebtorState(this);
    }
}
