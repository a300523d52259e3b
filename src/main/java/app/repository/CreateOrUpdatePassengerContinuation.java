/*
 * Resume state for a suspended saveBookingPassenger call on BookingRepository. invokeSuspend
 * stores the resume value, flags the label and re-enters saveBookingPassenger with this object as
 * the continuation. Slots for a first and last name keep them across suspensions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {608, 610, 624}, m = "createOrUpdatePassenger")
public final class CreateOrUpdatePassengerContinuation extends ContinuationImpl {

    public String firstName;
    // Receives the value this object is resumed with; resultState is a separate slot this class
    // never writes.
    public Object resultState2;
    public String lastName;
    public Object resultState;
    public int continuationLabel;
    public final BookingRepository repository;
    public BookingRepository bookingRepository;

    public CreateOrUpdatePassengerContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState2 = obj;
        // The OR adds bit 31 and leaves the resume point in the lower bits intact.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns what the re-entered call returns, which may be the suspended marker.
        return repository.saveBookingPassenger(null, null, null, null, this);
    }
}
