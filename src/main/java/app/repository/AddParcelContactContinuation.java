/*
 * Lets BookingRepository.addParcelContact suspend and resume. The name, passengerType, uuid and
 * phone fields give the method somewhere to keep those values between suspensions, and
 * invokeSuspend calls addParcelContact again with this frame.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1484, 1486, 1498, 1503}, m = "addParcelContact")
public final class AddParcelContactContinuation extends ContinuationImpl {
    public Object data;
    public int state;
    public Object result;
    public String name;
    public PassengerType passengerType;
    public UUID uuid;
    public String phone;

    public final BookingRepository bookingRepository;

    public AddParcelContactContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // OR-ing in the sign bit leaves the low bits of the label untouched: a state of 2 becomes
        // -2147483646, and its low bits still read 2.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.addParcelContact(null, null, null, null, null, this);
    }
}
