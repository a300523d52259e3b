/*
 * Suspend lambda that decodes the encoded polyline of a successful route response into a list of
 * points. It caches that list under the route's UUID in the repository's stopsByUuid map and
 * returns it wrapped in a new Success. create makes a fresh instance that shares the UUID and
 * repository and stores the incoming state, and invoke runs that copy at once. A missing or empty
 * polyline yields ScreenState.Empty and touches neither the decoder nor the cache.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util2.PolylineDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.RouteRepository$parseRouteResponse$2", f = "RouteRepository.kt", l = {}, m = "invokeSuspend")
public final class RouteParsePolylineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final UUID routeId;
    public final BookingRepository routeRepository;

    public RouteParsePolylineCoroutine(UUID uuid, BookingRepository bookingRepository, Continuation<? super RouteParsePolylineCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.routeId = uuid;
        this.routeRepository = bookingRepository;
    }

    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // The copy shares the same repository object, so its cache writes land in the map the
        // caller sees.
        RouteParsePolylineCoroutine coroutine = new RouteParsePolylineCoroutine(this.routeId, this.routeRepository, (Continuation) completion);
        coroutine.result = result;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RouteParsePolylineCoroutine) create((ScreenState.Success) value, (Continuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // data is cast to GetRouteResponse; a Success carrying any other payload throws
        // ClassCastException here.
        String polyline = ((GetRouteResponse) ((ScreenState.Success) this.result).data).getPolyline();
        // null and "" both fail this test and fall through to Empty; a one-character string passes
        // and goes to the decoder.
        if (polyline != null && polyline.length() != 0) {
            // The list produced by CollectionsKt.F is the one object both cached and returned, so
            // changes made through one are seen through the other.
            List list = kotlin.collections.CollectionsKt.F(PolylineDecoder.decode(polyline));
            UUID uuid = this.routeId;
            // Without a route id the cache write is skipped, but the decoded list is still
            // returned.
            if (uuid != null) {
                this.routeRepository.stopsByUuid.put(uuid, list);
            }
            return new ScreenState.Success(list);
        }
        return ScreenState.Empty.INSTANCE;
    }
}
