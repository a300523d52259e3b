/*
 * Suspension frame for PaymentRepository.deleteCreditCard, with two extra repository slots.
 * invokeSuspend records the resumed value, sets the sign bit of suspendFlags and calls
 * deleteCreditCard(null, this).
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {75, 74}, m = "deleteCreditCard")
public final class PaymentsDeleteCardContinuation extends ContinuationImpl {
    public PaymentRepository previousRepository;
    public PaymentRepository repositoryCopy;
    public Object result;
    public int suspendFlags;
    public final PaymentRepository repository;

    public PaymentsDeleteCardContinuation(PaymentRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the existing low bits, so a word of 4 becomes -2147483644.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.deleteCreditCard(null, this);
    }
}
