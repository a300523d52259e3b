/*
 * Resume state for a suspended ScheduledJobsRepository call. invokeSuspend stores the value it is
 * resumed with, flags the label and calls loadScheduledJobs again, passing itself as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {62, 61}, m = "allocatePrebook")
public final class AllocatePrebookContinuation extends ContinuationImpl {

    public ScheduledJobsRepository scheduledJobsRepository;
    public Object resultState;
    // Receiver that invokeSuspend re-enters; set once in the constructor.
    public final ScheduledJobsRepository repository;
    public ScheduledJobsRepository jobsRepository;
    public int continuationLabel;

    public AllocatePrebookContinuation(ScheduledJobsRepository scheduledJobsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = scheduledJobsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the resume point in the lower bits
        // survives: a label of 1 becomes 1 | MIN_VALUE = -2147483647.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The return value, which may be COROUTINE_SUSPENDED if the call suspends again, goes
        // straight back to whoever resumed this object.
        return repository.loadScheduledJobs(null, this);
    }
}
