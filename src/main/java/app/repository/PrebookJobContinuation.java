/*
 * Lets ScheduledJobsRepository.loadJobStatus suspend and resume. The owner and job fields keep
 * repository references across suspensions, data receives the resumed value, and invokeSuspend
 * re-enters loadJobStatus with this frame as its continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {52, 51}, m = "prebookJob")
public final class PrebookJobContinuation extends ContinuationImpl {
    public Object data;
    public int state;
    public ScheduledJobsRepository owner;
    public ScheduledJobsRepository job;

    public final ScheduledJobsRepository scheduledJobsRepository;

    // The caller's continuation is the completion, so loadJobStatus hands its final result back
    // through it.
    public PrebookJobContinuation(ScheduledJobsRepository scheduledJobsRepository2, Continuation continuation) {
        super(continuation);
        this.scheduledJobsRepository = scheduledJobsRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.state |= Integer.MIN_VALUE;
        return scheduledJobsRepository.loadJobStatus(null, this);
    }
}
