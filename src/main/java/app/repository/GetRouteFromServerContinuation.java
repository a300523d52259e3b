/*
 * Keeps the suspended state of RouteRepository.getRouteFromServer, storing each awaited outcome in
 * result and re-entering the method with this object.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.RouteRepository",
        f = "RouteRepository.kt",
        l = {291, 290},
        m = "getRouteFromServer")
public final class GetRouteFromServerContinuation extends ContinuationImpl {
    // UUID kept across a suspension; this class never reads it.
    public UUID routeId;
    public Object result;
    public RouteRepository repository;
    public int state;

    public GetRouteFromServerContinuation(RouteRepository routeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // Unlike every other re-entry call in these continuations, the continuation goes first
        // here, not last.
        return owner.getRouteFromServer(this, null, null);
    }

    public final RouteRepository owner;
}
