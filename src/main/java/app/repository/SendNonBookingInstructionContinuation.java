/*
 * Resume state for a suspended sendNonBookingInstructions call on InstructionSyncRepository.
 * invokeSuspend saves the resume value, marks the label and re-enters that method with this
 * object. Slots for a list of instructions and a Mutex let both outlive a suspension.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository",
        f = "InstructionRepository.kt",
        l = {511, 184},
        m = "sendNonBookingInstructionLockingSync")
public final class SendNonBookingInstructionContinuation extends ContinuationImpl {

    public List instructions;
    // Receives the resume value; resultState is a separate slot this class never writes.
    public Object resultState2;
    public Object resultState;
    public final InstructionSyncRepository repository;
    public int continuationLabel;
    // This class never locks or unlocks the Mutex, so releasing it is up to the method that holds
    // it.
    public Mutex mutex;

    public SendNonBookingInstructionContinuation(InstructionSyncRepository instructionRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = instructionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState2 = obj;
        // Sets only the sign bit, keeping the resume point.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.sendNonBookingInstructions(null, this);
    }
}
