package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of a suspended cyveVik call. The UUID field keeps the id across its two
 * suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {107, 113}, m = "cyveVik")
public final class CyveVikContinuation extends ContinuationImpl {
    public java.lang.Object L$0;
    public UUID L$1;
    public int label;
    public final BookingRepository this$0;
    
    public CyveVikContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resumes cyveVik at the step recorded in label.
        return this.this$0.markCyveVik(null, this);
    }
    
    public java.lang.Object result;
}
