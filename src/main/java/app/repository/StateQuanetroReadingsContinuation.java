/*
 * On resume this frame keeps the incoming value in result, sets the top bit of suspendFlags, and
 * calls BookingSyncService.loadQuanetroReadings with a null and itself. That way the saved stateId
 * and the new result travel together in the continuation argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.UUID;

/**
 * Frame for a suspending call on BookingSyncService. stateId and stateRepository hold values while
 * it is suspended.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {437, 436}, m = "getQuanetroReadings")
public final class StateQuanetroReadingsContinuation extends ContinuationImpl {
    public UUID stateId;
    public BookingSyncService stateRepository;
    public Object result;
    public int suspendFlags;
    public final BookingSyncService repository;

    public StateQuanetroReadingsContinuation(BookingSyncService repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is added, so a flag word of 3 becomes -2147483645.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.loadQuanetroReadings(null, this);
    }
}
