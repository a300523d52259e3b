/*
 * Lets ScheduledJobsRepository.loadPrebookedJobs suspend and resume. owner keeps the repository
 * across suspensions, result takes the resumed value, and invokeSuspend calls loadPrebookedJobs
 * again with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {112, 111}, m = "loadScheduledJobsPrebookedCount")
public final class PrebookedCountContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ScheduledJobsRepository owner;

    public final ScheduledJobsRepository scheduledJobsRepository;

    // Wrapping the caller's continuation means the method's final value is delivered to that
    // caller.
    public PrebookedCountContinuation(ScheduledJobsRepository scheduledJobsRepository, Continuation continuation) {
        super(continuation);
        this.scheduledJobsRepository = scheduledJobsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A set top bit means a resume; the low bits still hold the label.
        this.state |= Integer.MIN_VALUE;
        return scheduledJobsRepository.loadPrebookedJobs(null, this);
    }
}
