/*
 * Holds the suspended state of a trip request. Resuming records the incoming value and re-enters
 * requestTripImpl with itself as the continuation.
 */
package app.quanetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {298, 321}, m = "requestTrip$suspendImpl")
public final class RequestTripContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot carried across suspensions; nothing here assigns it.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public RequestTripContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells requestTripImpl to reuse this object and read its progress from
        // label.
        this.label |= Integer.MIN_VALUE;
        return HaleQuanetroPollRepository.requestTripImpl(this.repository, this);
    }
}
