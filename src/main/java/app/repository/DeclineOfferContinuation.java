/*
 * Keeps BookingRepository.declineOfferByTimer resumable by storing the booking id, a
 * ScreenState.Success, a repository reference and the label between suspensions. ContinuationImpl
 * calls invokeSuspend with the awaited outcome. invokeSuspend stores that outcome and re-enters
 * declineOfferByTimer with null and this object.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {167, 165}, m = "declineOfferByTimer")
public final class DeclineOfferContinuation extends ContinuationImpl {
    public final BookingRepository this$0;
    public ScreenState.Success state;
    public UUID bookingId;
    public BookingRepository repository;
    public Object result;
    public int label;

    public DeclineOfferContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added: a label of 2 becomes -2147483646, and its low 31 bits still
        // hold 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.declineOfferByTimer(null, this);
    }
}
