/*
 * Carries the suspended state of acceptJob$suspendImpl in BookingRepository between its four
 * suspension points. invokeSuspend stores the resume value, flags label and re-enters the static
 * method, passing this$0 as the explicit receiver.
 */
package app.repository;

import app.repository.context.BookingStatusChangingContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {177, 181, 185, 190}, m = "acceptJob$suspendImpl")
public final class AcceptJobContinuation extends ContinuationImpl {
    public java.lang.Object L$0;
    public BookingStatusChangingContext L$1;
    // Step counter for the resumed method. After the OR on resume, step 1 reads as 1 | 0x80000000,
    // which is -2147483647.
    public int label;
    public final BookingRepository this$0;
    
    public AcceptJobContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.acceptJob$suspendImpl(this.this$0, null, this);
    }
    
    public java.lang.Object result;
}
