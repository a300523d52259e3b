/*
 * Suspension frame for BookingRepository.submitStops, with one extra repository slot. On resume it
 * stores the value, sets the sign bit of suspendFlags and calls submitStops(null, this).
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.RouteRepository", f = "RouteRepository.kt", l = {312, 311}, m = "getScheduledJobRouteFromServer")
public final class RouteScheduledJobContinuation extends ContinuationImpl {
    public BookingRepository routeRepository;
    public Object result;
    public int suspendFlags;
    public final BookingRepository repository;

    public RouteScheduledJobContinuation(BookingRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 6 becomes -2147483642 after the OR.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.submitStops(null, this);
    }
}
