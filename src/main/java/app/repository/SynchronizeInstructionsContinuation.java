/*
 * Resume state for a suspended synchronizeInstructions call on InstructionSyncRepository.
 * invokeSuspend stores the resume value, flags the label and re-enters synchronizeInstructions
 * with this object as the continuation. Slots keep a Mutex, an id, a forced flag and an
 * intermediate value across suspensions.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository",
        f = "InstructionRepository.kt",
        l = {511, 83, 90, 101, 101},
        m = "synchronizeInstructionsSync")
public final class SynchronizeInstructionsContinuation extends ContinuationImpl {

    public Object resultState;
    public final InstructionSyncRepository repository;
    // This class never locks or unlocks the Mutex; releasing it is left to the method holding it.
    public Mutex mutex;
    public int continuationLabel;
    public UUID id;
    // Forced flag slot; this class never writes it, so it stays false here.
    public boolean isForced;
    public Object resultState2;
    public InstructionSyncRepository instructionRepository;

    public SynchronizeInstructionsContinuation(InstructionSyncRepository instructionRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = instructionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Receives the value delivered on resume; resultState is a separate slot.
        this.resultState2 = obj;
        // OR sets only bit 31, so the resume point in the lower bits survives.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.synchronizeInstructions(false, this);
    }
}
