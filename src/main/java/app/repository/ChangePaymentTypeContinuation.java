/*
 * Keeps the suspended state of BookingRepository.changePaymentType, whose two PaymentType slots
 * and result can carry values across suspensions. On resume the outcome goes into data and the
 * method is re-entered with this object.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.PaymentType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {551, 553, 566},
        m = "changePaymentType")
public final class ChangePaymentTypeContinuation extends ContinuationImpl {
    public PaymentType oldType;
    public Object data;
    public Object result;
    public int state;
    public PaymentType newType;

    public ChangePaymentTypeContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // Here data, not result, receives the resumed value, so the re-entered method reads it
        // from this field.
        this.data = data;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.changePaymentType(null, null, null, this);
    }

    public final BookingRepository owner;
}
