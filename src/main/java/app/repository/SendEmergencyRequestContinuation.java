/*
 * Resume state for a suspended sendEmergencyRequest call on StabilityIssuesRepository.
 * invokeSuspend records the value it is resumed with, flags the label and calls
 * sendEmergencyRequest again, passing this object as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StabilityIssuesRepository", f = "StabilityIssuesRepository.kt", l = {31, 33, 32}, m = "sendEmergencyRequest")
public final class SendEmergencyRequestContinuation extends ContinuationImpl {

    public Object resultState;
    // Final receiver for the re-entry; stabilityRepository is a separate slot never written here.
    public final StabilityIssuesRepository repository;
    public int continuationLabel;
    public StabilityIssuesRepository stabilityRepository;

    public SendEmergencyRequestContinuation(StabilityIssuesRepository stabilityRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = stabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR adds bit 31; the resume point in the low bits survives.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The result, or the suspended marker, goes straight back to the resumer.
        return repository.sendEmergencyRequest(this);
    }
}
