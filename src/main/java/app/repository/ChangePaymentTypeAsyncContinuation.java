/*
 * Keeps the suspended state of BookingRepository.changePaymentTypeAsync. It stores the awaited
 * outcome in result and re-enters that method with this object on each resume.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = 531, m = "changePaymentTypeAsync")
public final class ChangePaymentTypeAsyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public ChangePaymentTypeAsyncContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.changePaymentTypeAsync(null, null, null, this);
    }

    public final BookingRepository owner;
}
