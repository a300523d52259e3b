/*
 * Turns a successful route response into a screen state, as a two-argument suspend lambda that
 * completes without suspending. create stores the argument in a new instance, and invoke chains
 * create and invokeSuspend. The GetRouteResponse's polyline string is decoded with PolylineDecoder
 * and wrapped in Success. A missing or empty string gives ScreenState.Empty without calling the
 * decoder.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse;

import app.util2.PolylineDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.RouteRepository$getHistoryJobRouteFromServer$3",
        f = "RouteRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class RoutePolylineContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public RoutePolylineContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RoutePolylineContinuation continuation = new RoutePolylineContinuation(2, completion);
        continuation.result = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoutePolylineContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The argument must be a ScreenState.Success carrying a GetRouteResponse; other values
        // throw ClassCastException.
        String polyline = ((GetRouteResponse) ((ScreenState.Success) this.result).data).getPolyline();
        // Example: a null polyline and a polyline of length 0 both return
        // ScreenState.Empty.INSTANCE.
        return polyline == null || polyline.length() == 0 ? ScreenState.Empty.INSTANCE : new ScreenState.Success(PolylineDecoder.decode(polyline));
    }
}
