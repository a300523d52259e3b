/*
 * Resumes the repository's observation of incoming data. It records the resumed value, restarts
 * startObserving with itself, and always tells its caller that the coroutine is suspended.
 */
package app.quanetro;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = 177, m = "observeIncomingData")
public final class ObserveIncomingDataContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    public Object result;
    public int label;
    public ObserveIncomingDataContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever startObserving returns is discarded, and COROUTINE_SUSPENDED is returned
        // instead, so this path never hands a value back to the resumer.
        HaleQuanetroPollRepository.startObserving(this.repository, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
