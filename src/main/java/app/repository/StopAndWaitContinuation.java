/*
 * Resume state for a suspended stopAndWaitAtAddress call on BookingRepository. invokeSuspend
 * records the resume value, marks the label and re-enters that method with this object. An Address
 * slot keeps the stop address across a suspension.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Address;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1013, 1016}, m = "stopAndWait")
public final class StopAndWaitContinuation extends ContinuationImpl {

    public Object resultState;
    public final BookingRepository repository;
    // Address slot; this class never writes it.
    public Address address;
    public int continuationLabel;
    public BookingRepository bookingRepository;

    public StopAndWaitContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR adds bit 31; label 1 becomes -2147483647 with its low bit kept.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns the call's result as is, including COROUTINE_SUSPENDED.
        return repository.stopAndWaitAtAddress(null, null, this);
    }
}
