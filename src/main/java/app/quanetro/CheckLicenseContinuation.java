/*
 * Keeps the repository's license check paused between suspension points. When resumed, it records
 * the value and re-enters checkLicenseImpl with itself, so the check continues from the step
 * recorded in label.
 */
package app.quanetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {471, 485, 496, 504, 524, 528, 533, 557}, m = "checkLicense$suspendImpl")
public final class CheckLicenseContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // Carries one intermediate value across suspensions; checkLicenseImpl decides what goes in it.
    public Object savedState;
    public Object result;
    public int label;
    public CheckLicenseContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells checkLicenseImpl that this object is a resumption to reuse, not a
        // fresh call needing a new continuation.
        this.label |= Integer.MIN_VALUE;
        return HaleQuanetroPollRepository.checkLicenseImpl(this.repository, this);
    }
}
