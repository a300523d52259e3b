/*
 * Suspension frame for BookingUseCases.changePaymentTypeAndCommit. On resume it records the value,
 * marks the flag word, and calls that method again with three nulls and itself as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {540, 541}, m = "changePaymentTypeSync")
public final class BookingChangePaymentContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingChangePaymentContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a flag word of 2 becomes -2147483646.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.changePaymentTypeAndCommit(null, null, null, this);
    }
}
