/*
 * Keeps InstructionSyncRepository.applyBookingInstructions resumable, using four untyped slots,
 * stateA to stateD, to hold its values between suspensions. invokeSuspend is called by
 * ContinuationImpl on resumption. It stores the outcome in result and calls
 * applyBookingInstructions(null, null, this).
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository", f = "InstructionRepository.kt", l = {358, 358, 374, 378, 391}, m = "tryResolveInstructionConflict")
public final class TryResolveConflictContinuation extends ContinuationImpl {
    public final InstructionSyncRepository this$0;
    public Object result;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public int label;

    public TryResolveConflictContinuation(InstructionSyncRepository instructionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = instructionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits: label 5 becomes -2147483643.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyBookingInstructions(null, null, this);
    }
}
