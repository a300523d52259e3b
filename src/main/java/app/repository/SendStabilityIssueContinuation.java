/*
 * Keeps StabilityIssuesRepository.sendStabilityIssue resumable. A List of issues and an Iterator
 * are stored alongside the repository and label. invokeSuspend, run by ContinuationImpl when an
 * awaited call ends, saves the value and calls sendStabilityIssue(this).
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StabilityIssuesRepository", f = "StabilityIssuesRepository.kt", l = {99, 102, 107}, m = "sendStabilityIssue")
public final class SendStabilityIssueContinuation extends ContinuationImpl {
    public final StabilityIssuesRepository this$0;
    public StabilityIssuesRepository repository;
    public Iterator iterator;
    public List issues;
    public Object result;
    public int label;

    public SendStabilityIssueContinuation(StabilityIssuesRepository stabilityIssuesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stabilityIssuesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit: label 2 becomes -2147483646, and its
        // low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendStabilityIssue(this);
    }
}
