/*
 * Maps a completed allocation response to a boolean screen state and tells the registered job
 * listeners to refresh. invoke casts its first argument to ScreenState.Success. create puts that
 * argument into a fresh copy that shares the owning ScheduledJobsRepository. invokeSuspend then
 * prunes and notifies the repository's jobs list before it unwraps the response.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import listeners.JobListener;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository$allocatePrebook$3", f = "ScheduledJobsRepository.kt", l = {}, m = "invokeSuspend")
public final class AllocatePrebookMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response handed to invoke and stored by create; it must be a ScreenState.Success whose data
    // is a ResultResponse, or the casts below throw ClassCastException.
    public Object state;
    public final ScheduledJobsRepository this$0;

    public AllocatePrebookMapper(ScheduledJobsRepository scheduledJobsRepository, Continuation<? super AllocatePrebookMapper> continuation) {
        // Arity 2 matches invoke: the response plus the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = scheduledJobsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AllocatePrebookMapper allocatePrebookMapper = new AllocatePrebookMapper(this.this$0, (Continuation) continuation);
        allocatePrebookMapper.state = obj;
        return (Continuation<Unit>) (Continuation) allocatePrebookMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is made per call, so one call's state is never seen by another; the body
        // has no suspension point, so invoke returns the mapped state itself.
        return ((AllocatePrebookMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Entries matching ReferenceFilter(0) are removed from the shared jobs list before any
        // listener is read.
        kotlin.collections.CollectionsKt.removeAll(this.this$0.jobs, new ReferenceFilter(0));
        ScheduledJobsRepository scheduledJobsRepository = this.this$0;
        ArrayList arrayList = scheduledJobsRepository.jobs;
        ArrayList arrayList2 = new ArrayList();
        // WeakReference.get can return null once its listener has been collected, so each referent
        // is read once and kept only if non-null.
        for (WeakReference reference : (ArrayList<WeakReference>) arrayList) {
            JobListener jobListener = (JobListener) reference.get();
            if (jobListener != null) {
                arrayList2.add(jobListener);
            }
        }
        // Listeners are notified from the copied list, so a callback that adds to or removes from
        // jobs cannot break this loop with ConcurrentModificationException.
        for (JobListener jobListener : (ArrayList<JobListener>) arrayList2) {
            jobListener.onJobsChanged();
        }
        // Listeners are notified whatever the outcome; the returned Success carries only
        // getSuccess, boxed as Boolean.
        return new ScreenState.Success(Boolean.valueOf(((ResultResponse) ((ScreenState.Success) this.state).data).getSuccess()));
    }
}
