/*
 * Resume state for a suspended offer decline on BookingRepository. invokeSuspend stores the
 * delivered value, flags the label and re-enters declineOffer with this object as its
 * continuation. Slots hold a booking id, a list of offer ids and intermediate values across
 * suspensions.
 */
package app.repository;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {145, 148, 153, 151}, m = "declineOfferByDriver")
public final class DeclineOfferByDriverContinuation extends ContinuationImpl {

    public UUID bookingId;
    public Object resultState;
    public final BookingRepository repository;
    public Object resultState2;
    public int continuationLabel;
    public List offerIds;
    // Receives the resume value; resultState and resultState2 are slots this class never writes.
    public Object resultState3;

    public DeclineOfferByDriverContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState3 = obj;
        // OR sets bit 31 without touching the resume point: label 3 becomes -2147483645.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.declineOffer(null, this);
    }
}
