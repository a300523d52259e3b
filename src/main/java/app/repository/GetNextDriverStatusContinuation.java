/*
 * Holds the state of getNextDriverStatusAfterRemoveBooking in BookingRepository across two
 * suspension points: an object, a boolean, a DriverStatus and the step label. On resume it saves
 * the value to result, flags label and calls the method again on this$0.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {874, 875}, m = "getNextDriverStatusAfterRemoveBooking")
public final class GetNextDriverStatusContinuation extends ContinuationImpl {
    public java.lang.Object L$0;
    public boolean Z$0;
    public DriverStatus L$1;
    public int label;
    public final BookingRepository this$0;
    
    public GetNextDriverStatusContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNextDriverStatusAfterRemoveBooking(null, null, false, this);
    }
    
    // The value this continuation was resumed with, written before the method is re-entered.
    public java.lang.Object result;
}
