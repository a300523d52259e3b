/*
 * Carries ScheduledJobsRepository.cancelJob across its suspensions, keeping two repository slots,
 * the stage value and the last result. When an awaited call finishes, ContinuationImpl's
 * resumeWith runs invokeSuspend, which calls cancelJob again with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {42, 41}, m = "cancelJob")
public final class CancelJobContinuation extends ContinuationImpl {
    public final ScheduledJobsRepository this$0;
    public Object result;
    public ScheduledJobsRepository repository;
    public ScheduledJobsRepository state;
    public int stage;

    public CancelJobContinuation(ScheduledJobsRepository scheduledJobsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduledJobsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit: a stage of 1 becomes -2147483647, and
        // its low bits still read 1.
        this.stage |= Integer.MIN_VALUE;
        return this.this$0.cancelJob(null, this);
    }
}
