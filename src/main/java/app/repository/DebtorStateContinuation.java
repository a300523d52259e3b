/*
 * Lets BookingSyncService.loadDebtorState suspend and pick up again. The previous and owner fields
 * keep service references across suspensions, result receives the resumed value, and invokeSuspend
 * re-enters loadDebtorState with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for BookingSyncService.loadDebtorState, which takes no argument besides this frame.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {95, 94}, m = "getDebtorState")
public final class DebtorStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public BookingSyncService previous;
    public BookingSyncService owner;

    public final BookingSyncService stateRepository;

    // The caller's continuation becomes the completion, so loadDebtorState's final value is passed
    // back to that caller.
    public DebtorStateContinuation(BookingSyncService stateRepository, Continuation continuation) {
        super(continuation);
        this.stateRepository = stateRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume and keeps the label bits: label 1 reads -2147483647.
        this.state |= Integer.MIN_VALUE;
        return stateRepository.loadDebtorState(this);
    }
}
