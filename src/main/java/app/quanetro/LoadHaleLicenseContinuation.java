/*
 * Carries the state of loading a license from the repository across suspensions. On resume it
 * saves the value and re-enters requestLicense with itself as the continuation.
 */
package app.quanetro;

import java.math.BigDecimal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = 572, m = "loadHaleLicense")
public final class LoadHaleLicenseContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    public Object result;
    public int label;
    public LoadHaleLicenseContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the continuation as resumed, so requestLicense can reuse it
        // rather than wrap it.
        this.label |= Integer.MIN_VALUE;
        BigDecimal bigDecimal = HaleQuanetroPollRepository.DEFAULT_AMOUNT;
        // Only the continuation is meaningful in this call; the other arguments are passed as null
        // and zero.
        return this.repository.requestLicense(null, null, 0L, 0, this);
    }
}
