/*
 * Holds the state of BookingRepository.moveStop across three suspension points: the repository in
 * L$0, another object in L$1, a boolean in Z$0 and the step in label. On resume it saves the value
 * in result, flags label and calls moveStop again on this$0.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {662, 664, 683}, m = "moveStop")
public final class MoveStopContinuation extends ContinuationImpl {
    public BookingRepository L$0;
    public java.lang.Object L$1;
    public boolean Z$0;
    public int label;
    public final BookingRepository this$0;
    
    public MoveStopContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveStop(null, null, false, this);
    }
    
    public java.lang.Object result;
}
