/*
 * Resume state for a suspended setMeterPrice call on BookingRepository. invokeSuspend stores the
 * delivered value, flags the label and re-enters setMeterPrice with this object as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1113, 1112}, m = "setMeterPriceServer")
public final class SetMeterPriceServerContinuation extends ContinuationImpl {

    public BookingRepository bookingRepository;
    public Object resultState;
    // Resume point in the lower bits; the sign bit is set on each resume.
    public int continuationLabel;
    public final BookingRepository repository;

    public SetMeterPriceServerContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        this.continuationLabel |= Integer.MIN_VALUE;
        // The call's result, or the suspended marker, is passed straight back.
        return repository.setMeterPrice(null, null, false, null, this);
    }
}
