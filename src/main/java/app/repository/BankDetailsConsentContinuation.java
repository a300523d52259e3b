/*
 * Holds the suspended state of StripeConnectRepository.bankDetailsConsent. When the awaited call
 * finishes, invokeSuspend stores its outcome and re-enters that method with this object, which
 * resumes from the point recorded in state.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository",
        f = "StripeConnectRepository.kt",
        l = {36, 35},
        m = "bankDetailsConsent")
public final class BankDetailsConsentContinuation extends ContinuationImpl {
    public Object result;
    public StripeConnectRepository repository;
    public int state;

    public BankDetailsConsentContinuation(StripeConnectRepository stripeConnectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stripeConnectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.bankDetailsConsent(this);
    }

    public final StripeConnectRepository owner;
}
