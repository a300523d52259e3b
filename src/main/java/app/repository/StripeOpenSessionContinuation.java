/*
 * Suspension frame for ManageAccountRepository.createPaymentSession. invokeSuspend records the
 * resumed value, marks the flag word and calls createPaymentSession with a null and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository", f = "StripeConnectRepository.kt", l = {14, 13}, m = "openSession")
public final class StripeOpenSessionContinuation extends ContinuationImpl {
    public ManageAccountRepository repository;
    public Object result;
    public int suspendFlags;
    // This final field is the one the constructor sets and invokeSuspend calls through; the
    // mutable repository field above is a separate slot.
    public final ManageAccountRepository repositoryCopy;

    public StripeOpenSessionContinuation(ManageAccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repositoryCopy = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 5 becomes -2147483643 after the OR.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repositoryCopy.createPaymentSession(null, this);
    }
}
