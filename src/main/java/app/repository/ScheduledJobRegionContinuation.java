/*
 * Keeps the state of a suspended ScheduledJobsRepository.loadJobRegion call. invokeSuspend stores
 * the value the awaited step produced, sets the sign bit of label and calls loadJobRegion again
 * with this object so execution resumes at the recorded step.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {134, 133}, m = "loadScheduledJobRegion")
public final class ScheduledJobRegionContinuation extends ContinuationImpl {
    public Object result;
    public final ScheduledJobsRepository repository;
    // Keeps the receiving repository across a suspension, separate from the final repository field
    // used to resume.
    public ScheduledJobsRepository this_loadScheduledJobRegion;
    public int label;

    public ScheduledJobRegionContinuation(ScheduledJobsRepository scheduledJobsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = scheduledJobsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadJobRegion(null, this);
    }
}
