/*
 * Handles a successful cancel response: it drops dead weak references from repository.jobs,
 * notifies each still-live JobsChangeListener, and returns a ScreenState.Success holding the
 * response's success value. create binds a fresh instance to the same repository with the response
 * in L$0, and invoke runs create then invokeSuspend, so each call works on its own response.
 */
package app.repository;

import app.listener.JobsChangeListener;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository$cancelJob$3", f = "ScheduledJobsRepository.kt", l = {}, m = "invokeSuspend")
public final class CancelJobContinuation3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ScheduledJobsRepository $repository;
    
    public CancelJobContinuation3(ScheduledJobsRepository scheduledJobsRepository, Continuation<? super CancelJobContinuation3> continuation) {
        super(2, (Continuation) continuation);
        this.$repository = scheduledJobsRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows a failure passed on resume before any listener is touched.
        ResultKt.throwOnFailure(result);
        ScreenState.Success response = (ScreenState.Success) this.L$0;
        ScheduledJobsRepository repository = this.$repository;
        // drop references whose listeners were already collected
        CollectionsKt.removeAll(repository.jobs, new IsClearedPredicate());
        ArrayList jobs = repository.jobs;
        // Live listeners are copied into a separate list first, so onJobsChanged callbacks that
        // change repository.jobs do not disturb a loop over it.
        ArrayList listeners = new ArrayList<>();
        for (WeakReference reference : (ArrayList<WeakReference>) jobs) {
            JobsChangeListener listener = (JobsChangeListener) reference.get();
            // A referent can still be collected after removeAll, so a null here is skipped rather
            // than notified.
            if (listener != null) {
                listeners.add(listener);
            }
        }
        for (JobsChangeListener listener : (ArrayList<JobsChangeListener>) listeners) {
            listener.onJobsChanged();
        }
        // The result is built only after every listener has run; an exception from a listener ends
        // the call before this line.
        return new ScreenState.Success<>(((ResultResponse) response.data).getSuccess());
    }
    
    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> $completion) {
        CancelJobContinuation3 lambda = new CancelJobContinuation3(this.$repository, (Continuation) $completion);
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object $completion) {
        return ((CancelJobContinuation3) (java.lang.Object) create((ScreenState.Success) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
