/*
 * Suspended state for updateLastUpdateTime with one suspension point, holding the repository in
 * L$0 and an Iterator in L$1 across that point. Resuming stores the value in result, flags label
 * and re-enters saveOutBookingInstructions on this$0.
 */
package app.repository;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository", f = "InstructionRepository.kt", l = {493}, m = "updateLastUpdateTime")
public final class UpdateLastUpdateTimeContinuation extends ContinuationImpl {
    public InstructionSyncRepository L$0;
    public Iterator L$1;
    public int label;
    public final InstructionSyncRepository this$0;
    
    public UpdateLastUpdateTimeContinuation(InstructionSyncRepository instructionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = instructionRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveOutBookingInstructions(null, this);
    }
    
    public java.lang.Object result;
}
