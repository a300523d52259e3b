/*
 * Holds the resumption state for clearing the repository's stored state. It records the resumed
 * value and calls clearState with itself, letting that function pick up at the step held in label.
 */
package app.quanetro;

import java.math.BigDecimal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {427, 428, 429}, m = "clearQuanetroState")
public final class ClearQuanetroStateContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot that survives suspension; it is written outside this class.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public ClearQuanetroStateContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label with the sign bit is what lets clearState recognise this object as its own
        // resumption.
        this.label |= Integer.MIN_VALUE;
        BigDecimal bigDecimal = HaleQuanetroPollRepository.DEFAULT_AMOUNT;
        return this.repository.clearState(this);
    }
}
