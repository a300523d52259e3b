/*
 * Keeps the state of a status request while it is suspended. On resume it stores the value and
 * calls requestStatusImpl with itself, which continues at the step held in label.
 */
package app.quanetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {284, 294}, m = "requestStatus$suspendImpl")
public final class RequestStatusContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot that must survive suspension; it is written outside this class.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public RequestStatusContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this continuation as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        return HaleQuanetroPollRepository.requestStatusImpl(this.repository, this);
    }
}
