/*
 * Keeps the state of a suspended ScheduledJobsRepository.loadScheduledJobsAvailableCount call.
 * Resumption goes through a static suspendImpl method that receives the repository explicitly,
 * rather than through an instance call. invokeSuspend stores the resumed value and marks label
 * before re-entering.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository", f = "ScheduledJobsRepository.kt", l = {123, 122}, m = "loadScheduledJobsAvailableCount$suspendImpl")
public final class LoadAvailableCountContinuation extends ContinuationImpl {
    public ScheduledJobsRepository savedRepository;
    public Object result;
    public final ScheduledJobsRepository repository;
    public int label;

    public LoadAvailableCountContinuation(ScheduledJobsRepository scheduledJobsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = scheduledJobsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The repository is passed as the first argument because the static implementation has no
        // receiver of its own.
        return ScheduledJobsRepository.loadScheduledJobsAvailableCount$suspendImpl(this.repository, null, this);
    }
}
