/*
 * Turns a successful prebooked-jobs response into a Success that holds only the number of jobs.
 * invoke builds a new instance through create with the given Success in state, then runs
 * invokeSuspend on it directly, so the result comes back without suspending.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository$loadScheduledJobsPrebookedCount$2", f = "ScheduledJobsRepository.kt", l = {}, m = "invokeSuspend")
public final class PrebookedCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public PrebookedCountLambda(int i, Continuation<? super PrebookedCountLambda> continuation) {
        super(i, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object success, Object continuation) {
        // An argument that is not a ScreenState.Success throws ClassCastException here.
        return ((PrebookedCountLambda) (Object) create((ScreenState.Success) success, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // This is a no-op for the Unit that invoke passes.
        ResultKt.throwOnFailure(obj);
        // Jobs are counted by list size: three jobs give Success(3), and an empty list gives
        // Success(0) rather than Empty.
        return new ScreenState.Success(new Integer(((LoadPrebookedScheduledJobsResponse) ((ScreenState.Success) this.state).data).getJobs().size()));
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the two parameters of invoke.
        PrebookedCountLambda prebookedCountLambda = new PrebookedCountLambda(2, (Continuation) continuation);
        prebookedCountLambda.state = obj;
        return (Continuation) prebookedCountLambda;
    }
}
