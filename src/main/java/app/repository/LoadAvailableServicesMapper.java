/*
 * Maps a successful available-services response to a screen state, as a two-argument suspend
 * lambda that never suspends. create makes a new instance holding the argument, and invoke chains
 * create and invokeSuspend. Unlike the address mapper there is no Empty branch: whatever
 * getServices returns is wrapped in a new Success.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.LoadLineJobAvailableServicesResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.LineJobRepository$loadAvailableServices$3",
        f = "LineJobRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class LoadAvailableServicesMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public LoadAvailableServicesMapper(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Arity 2 matches invoke's two parameters, the argument and the completion.
        LoadAvailableServicesMapper continuation = new LoadAvailableServicesMapper(2, completion);
        continuation.result = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAvailableServicesMapper) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming Result is a failure, before the argument is touched.
        ResultKt.throwOnFailure(result);
        // The argument must be a ScreenState.Success with LoadLineJobAvailableServicesResponse
        // data, or the cast throws ClassCastException.
        ScreenState.Success response = (ScreenState.Success) this.result;
        return new ScreenState.Success(((LoadLineJobAvailableServicesResponse) response.data).getServices());
    }
}
