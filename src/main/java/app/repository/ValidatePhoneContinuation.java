/*
 * Resume state for a suspended validatePhone call on BookingRepository. invokeSuspend stores the
 * delivered value, flags the label and re-enters validatePhone with this object as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {1387, 1386},
        m = "validatePhone")
public final class ValidatePhoneContinuation extends ContinuationImpl {

    public Object resultState;
    // Final receiver for the re-entry; bookingRepository is a separate slot this class never
    // writes.
    public final BookingRepository repository;
    public int continuationLabel;
    public BookingRepository bookingRepository;

    public ValidatePhoneContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR adds bit 31 and leaves the lower resume bits unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns the call's result as is, including COROUTINE_SUSPENDED.
        return repository.validatePhone(null, this);
    }
}
