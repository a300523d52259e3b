/*
 * Resume state for a suspended sendNoShow call on StabilityIssuesRepository. invokeSuspend stores
 * the delivered value, flags the label and re-enters sendNoShow with this object as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StabilityIssuesRepository", f = "StabilityIssuesRepository.kt", l = {41, 40}, m = "sendNoShow")
public final class SendNoShowContinuation extends ContinuationImpl {

    public Object resultState;
    // Final receiver for the re-entry; set only by the constructor.
    public final StabilityIssuesRepository repository;
    public int continuationLabel;
    public StabilityIssuesRepository stabilityRepository;

    public SendNoShowContinuation(StabilityIssuesRepository stabilityRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = stabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR sets bit 31 and leaves the lower resume bits alone.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns the call's result unchanged, including COROUTINE_SUSPENDED.
        return repository.sendNoShow(null, this);
    }
}
