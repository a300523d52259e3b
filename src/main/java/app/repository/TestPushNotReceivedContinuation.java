/*
 * Holds the state of StabilityIssuesRepository.testPushNotReceived across three suspension points:
 * the repository in L$0 and L$2, a StabilityIssue in L$1, and the step in label. Each resume
 * records the value in result, flags label and calls testPushNotReceived again on this$0.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StabilityIssuesRepository", f = "StabilityIssuesRepository.kt", l = {80, 79, 85}, m = "testPushNotReceived")
public final class TestPushNotReceivedContinuation extends ContinuationImpl {
    public StabilityIssuesRepository L$0;
    public StabilityIssue L$1;
    public StabilityIssuesRepository L$2;
    public int label;
    public final StabilityIssuesRepository this$0;
    
    public TestPushNotReceivedContinuation(StabilityIssuesRepository stabilityRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stabilityRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.testPushNotReceived(this);
    }
    
    // The value the continuation was last resumed with.
    public java.lang.Object result;
}
