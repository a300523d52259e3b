/*
 * Resume holder for a ManageAccountRepository call. invokeSuspend stores the value it is resumed
 * with, sets the sign bit of the label and calls loadStripeAccount again, whose only argument is
 * this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume state for ManageAccountRepository.loadStripeAccount across its two suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository", f = "StripeConnectRepository.kt", l = {25, 24}, m = "register")
public final class RegisterStripeContinuation extends ContinuationImpl {

    public Object resultState;
    // Final receiver for the re-entry; stripeRepository is a separate slot this class never
    // writes.
    public final ManageAccountRepository repository;
    public int continuationLabel;
    public ManageAccountRepository stripeRepository;

    public RegisterStripeContinuation(ManageAccountRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR keeps the resume point in the lower bits and sets only the sign bit.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The return value, which may be COROUTINE_SUSPENDED, goes straight back to the resumer.
        return repository.loadStripeAccount(this);
    }
}
