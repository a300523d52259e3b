/*
 * Narrows a successful scheduled-job region response down to its polyline. The input is a
 * ScreenState.Success that wraps a LoadScheduledJobRegionResponse, and the output is a new Success
 * that carries only the polyline. invoke builds a fresh instance through create with the incoming
 * state and then runs invokeSuspend on it, which returns directly and never suspends.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadScheduledJobRegionResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository$loadScheduledJobRegion$2", f = "ScheduledJobsRepository.kt", l = {}, m = "invokeSuspend")
public final class ScheduledJobRegionPolylineMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the ScreenState.Success given to create; invokeSuspend reads it.
    public Object capturedState;

    public ScheduledJobRegionPolylineMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call keeps each call's captured state separate.
        ScheduledJobRegionPolylineMapper genericSuspendLambda = new ScheduledJobRegionPolylineMapper(2, completion);
        genericSuspendLambda.capturedState = value;
        return genericSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the copy with Unit, which invokeSuspend only checks for a failure before using
        // the captured state.
        return ((ScheduledJobRegionPolylineMapper) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure resume value as an exception before any mapping happens.
        ResultKt.throwOnFailure(obj);
        // Only the polyline is passed on; every other field of the response is dropped.
        return new ScreenState.Success(((LoadScheduledJobRegionResponse) ((ScreenState.Success) this.capturedState).data).getPolyline());
    }
}
