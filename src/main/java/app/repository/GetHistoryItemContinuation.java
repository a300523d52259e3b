/*
 * Lets DriverStatusRepository.loadDriverStatus suspend and resume. result receives each resumed
 * value, and invokeSuspend flags the resume in state and calls loadDriverStatus again with this
 * frame, whose completion is the original caller's continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for DriverStatusRepository.loadDriverStatus. The owner field keeps the repository
 * reachable between suspensions.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.JobHistoryRepository", f = "JobHistoryRepository.kt", l = {79, 78}, m = "getHistoryItem")
public final class GetHistoryItemContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public DriverStatusRepository owner;

    public final DriverStatusRepository jobHistoryRepository;

    public GetHistoryItemContinuation(DriverStatusRepository jobHistoryRepository, Continuation continuation) {
        super(continuation);
        this.jobHistoryRepository = jobHistoryRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit: label 1 becomes -2147483647, and the
        // label bits stay unchanged.
        this.state |= Integer.MIN_VALUE;
        return jobHistoryRepository.loadDriverStatus(null, this);
    }
}
