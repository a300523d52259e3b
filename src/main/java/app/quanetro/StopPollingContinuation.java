/*
 * Holds the paused state of stopping the repository's polling. On resume it records the value and
 * calls stopPollingImpl with itself, continuing from label.
 */
package app.quanetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {417, 421}, m = "stopPolling$suspendImpl")
public final class StopPollingContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot that survives suspension; it is written outside this class.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public StopPollingContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets stopPollingImpl tell a resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return HaleQuanetroPollRepository.stopPollingImpl(this.repository, this);
    }
}
