/*
 * Suspended state for a BookingRepository call with two suspension points, keeping an object in
 * L$0 and a UUID in L$1. On resume it stores the value in result, flags label and re-enters
 * updateFlightEta on this$0 with this continuation.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {841, 844}, m = "syncFlightEta")
public final class SyncFlightEtaContinuation extends ContinuationImpl {
    public java.lang.Object L$0;
    public UUID L$1;
    public int label;
    // The repository the resumed method runs on.
    public final BookingRepository this$0;
    
    public SyncFlightEtaContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateFlightEta(null, this);
    }
    
    public java.lang.Object result;
}
