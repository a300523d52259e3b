/*
 * Keeps the suspended state of InstructionRepository.resolveSyncFailed. Each resume stores the
 * outcome in result and calls the static form of that method with owner and this object.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository",
        f = "InstructionRepository.kt",
        l = {336, 343},
        m = "resolveSyncFailed")
public final class ResolveSyncFailedContinuation extends ContinuationImpl {
    public InstructionRepository repository;
    public UUID id;
    public Object result;
    public int state;

    public ResolveSyncFailedContinuation(InstructionRepository instructionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = instructionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // The static form takes the repository as its first argument, so owner is passed
        // explicitly instead of being the receiver.
        return InstructionRepository.resolveSyncFailed(owner, null, this);
    }

    public final InstructionRepository owner;
}
