/*
 * Lets RouteRepository.getHistoryJobRouteFromServer suspend and resume. owner keeps the repository
 * between suspensions, result takes the resumed value, and invokeSuspend re-enters the method with
 * this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.RouteRepository", f = "RouteRepository.kt", l = {298, 297}, m = "getHistoryJobRouteFromServer")
public final class HistoryJobRouteContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public RouteRepository owner;

    public final RouteRepository routeRepository;

    public HistoryJobRouteContinuation(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.routeRepository = routeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The value is stored before the call so that it is already in the frame when the method
        // runs again.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return routeRepository.getHistoryJobRouteFromServer(null, this);
    }
}
